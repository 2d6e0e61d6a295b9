/*
 * Binds the language screen's layout. inflate expands activity_lang without attaching it, adds it
 * to the parent only when asked, and passes the root to bind. bind finds the search input, header
 * image, native ad layout, language list and done layout by id, and stops at the first missing one
 * with a NullPointerException naming its resource. The fields carry no nullness annotations, but a
 * returned binding never holds a null view.
 */
package app.window;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.simple.easycalc.decimal.calculator.R;

/**
 * View binding of R.layout.activity_lang: the language screen
 */
public final class ActivityLangBinding {
    public final LinearLayout root;
    public final EditText editText;
    public final ImageView imageView;
    /**
     * adLayout is the view under R.id.native_ad_layout and actionLayout the one under
     * R.id.done_layout. Both must be RelativeLayouts in the layout, or bind fails with
     * ClassCastException.
     */
    public final RelativeLayout adLayout;
    public final RecyclerView recyclerView;
    public final RelativeLayout actionLayout;

    public ActivityLangBinding(LinearLayout root, EditText editText, ImageView imageView, RelativeLayout adLayout, RecyclerView recyclerView, RelativeLayout actionLayout) {
        this.root = root;
        this.editText = editText;
        this.imageView = imageView;
        this.adLayout = adLayout;
        this.recyclerView = recyclerView;
        this.actionLayout = actionLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityLangBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLangBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With false the inflater returns the layout's own root. A true attachToParent needs a
        // non-null parent for addView.
        View view = inflater.inflate(R.layout.activity_lang, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityLangBinding bind(View view) {
        int id;
        // id is assigned before each lookup, so when a step breaks out, id names the view that was
        // missing.
        missing: {
            id = R.id.search_input;
            EditText editText = view.findViewById(id);
            if (editText == null) {
                break missing;
            }
            id = R.id.header_image;
            ImageView imageView = view.findViewById(id);
            if (imageView == null) {
                break missing;
            }
            id = R.id.native_ad_layout;
            RelativeLayout adLayout = view.findViewById(id);
            if (adLayout == null) {
                break missing;
            }
            id = R.id.language_recycler;
            RecyclerView recyclerView = view.findViewById(id);
            if (recyclerView == null) {
                break missing;
            }
            id = R.id.done_layout;
            RelativeLayout actionLayout = view.findViewById(id);
            if (actionLayout == null) {
                break missing;
            }
            // The root is cast, so activity_lang's top element must be a LinearLayout. The
            // remaining arguments follow the constructor's order.
            return new ActivityLangBinding((LinearLayout) view, editText, imageView, adLayout, recyclerView, actionLayout);
        }
        // Turns the missing numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

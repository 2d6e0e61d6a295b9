/*
 * Gives the history screen typed references to its views. inflate builds the hierarchy, bind
 * checks each required ID in a fixed order and stops at the first one that is absent, and the
 * constructor stores eleven of the views. Five other IDs are only required to exist; their views
 * are checked and then dropped, so the layout must keep them even though no field exposes them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.simple.easycalc.decimal.calculator.R;

/**
 * View binding of R.layout.activity_history_cal: the calculation history screen
 */
public final class HistoryCalBinding {
    /**
     * The outermost view, the same object passed to bind, cast to LinearLayout; getRoot returns
     * it.
     */
    public final LinearLayout root;
    /**
     * Bound from the layout ID adParentLayout, not from an ID named after this field.
     */
    public final FrameLayout adContainer;
    public final ImageView themeIcon;
    public final ImageView accentIcon;
    public final LinearLayout firstAction;
    public final LinearLayout emptyView;
    public final LinearLayout thirdAction;
    public final LinearLayout secondAction;
    public final RecyclerView historyRecycler;
    public final TextView accentText;
    public final TextView accentSubText;
    public final ImageView accentIconEnd;

    public HistoryCalBinding(LinearLayout root, FrameLayout adContainer, ImageView themeIcon, ImageView accentIcon, LinearLayout firstAction, LinearLayout emptyView, LinearLayout thirdAction, LinearLayout secondAction, RecyclerView historyRecycler, TextView accentText, TextView accentSubText, ImageView accentIconEnd) {
        this.root = root;
        this.adContainer = adContainer;
        this.themeIcon = themeIcon;
        this.accentIcon = accentIcon;
        this.firstAction = firstAction;
        this.emptyView = emptyView;
        this.thirdAction = thirdAction;
        this.secondAction = secondAction;
        this.historyRecycler = historyRecycler;
        this.accentText = accentText;
        this.accentSubText = accentSubText;
        this.accentIconEnd = accentIconEnd;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static HistoryCalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates without attaching and then adds the view by hand when asked. parent must not
     * be null when attachToParent is true, or addView throws NullPointerException. bind runs after
     * the add, so a missing ID throws after the view is already attached.
     */
    public static HistoryCalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_history_cal, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each lookup that finds nothing breaks to the throw at the end. id keeps the last ID tried,
     * so the exception names the first missing view in lookup order.
     */
    public static HistoryCalBinding bind(View view) {
        int id;
        missing: {
            id = R.id.adParentLayout;
            FrameLayout adContainer = view.findViewById(id);
            if (adContainer == null) {
                break missing;
            }
            id = R.id.theme_icon;
            ImageView themeIcon = view.findViewById(id);
            if (themeIcon == null) {
                break missing;
            }
            id = R.id.accent_icon;
            ImageView accentIcon = view.findViewById(id);
            if (accentIcon == null) {
                break missing;
            }
            // A presence-only check: the view is required but its reference is thrown away, so no
            // field holds it.
            id = R.id.history_header_icon;
            if (view.findViewById(id) == null) {
                break missing;
            }
            id = R.id.first_action;
            LinearLayout firstAction = view.findViewById(id);
            if (firstAction == null) {
                break missing;
            }
            id = R.id.history_actions;
            if (view.findViewById(id) == null) {
                break missing;
            }
            id = R.id.third_action;
            LinearLayout thirdAction = view.findViewById(id);
            if (thirdAction == null) {
                break missing;
            }
            id = R.id.second_action;
            LinearLayout secondAction = view.findViewById(id);
            if (secondAction == null) {
                break missing;
            }
            // The lookup order differs from the constructor's parameter order: emptyView is looked
            // up after secondAction but passed before thirdAction. The constructor call matches
            // arguments by their local names, so reordering these steps does not change which
            // field gets which view.
            id = R.id.empty_view;
            LinearLayout emptyView = view.findViewById(id);
            if (emptyView == null) {
                break missing;
            }
            id = R.id.history_recycler;
            RecyclerView historyRecycler = view.findViewById(id);
            if (historyRecycler == null) {
                break missing;
            }
            id = R.id.history_title_layout;
            if (view.findViewById(id) == null) {
                break missing;
            }
            id = R.id.accent_text;
            TextView accentText = view.findViewById(id);
            if (accentText == null) {
                break missing;
            }
            id = R.id.accent_sub_text;
            TextView accentSubText = view.findViewById(id);
            if (accentSubText == null) {
                break missing;
            }
            id = R.id.history_title_text;
            if (view.findViewById(id) == null) {
                break missing;
            }
            id = R.id.accent_icon_end;
            ImageView accentIconEnd = view.findViewById(id);
            if (accentIconEnd == null) {
                break missing;
            }
            id = R.id.history_end_icon;
            if (view.findViewById(id) == null) {
                break missing;
            }
            // The cast to LinearLayout throws ClassCastException if the root is some other type,
            // and it runs only after all the lookups succeed.
            return new HistoryCalBinding((LinearLayout) view, adContainer, themeIcon, accentIcon, firstAction, emptyView, thirdAction, secondAction, historyRecycler, accentText, accentSubText, accentIconEnd);
        }
        // Reached only through break missing; the int ID is turned into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

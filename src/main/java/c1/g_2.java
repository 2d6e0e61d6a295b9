/*
 * Binds one language row: bind finds the flag and the name text under the root and returns them
 * with the root stored twice, as a and as c.
 */
package c1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.simple.easycalc.decimal.calculator.R;

/**
 * View binding of R.layout.item_language, one row of the language list: a = root, b = flag,
 * c = the row whose background marks the selection, d = language name.
 */
public final class g_2 {
    /**
     * Typed Object, so callers must cast back to the view types the constructor takes.
     */
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public g_2(LinearLayout root, ImageView flag, LinearLayout row, TextView name) {
        this.a = root;
        this.b = flag;
        // Holds the root view again, since bind passes the same view as both root and row.
        this.c = row;
        this.d = name;
    }

    public static g_2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static g_2 bind(View view) {
        // id is updated before each lookup, so the exception below names imageFlag if the flag is
        // missing, and language otherwise.
        int id = R.id.imageFlag;
        ImageView flag = view.findViewById(id);
        if (flag != null) {
            id = R.id.language;
            TextView name = view.findViewById(id);
            if (name != null) {
                return new g_2((LinearLayout) view, flag, (LinearLayout) view, name);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

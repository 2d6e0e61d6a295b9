package app.wrappers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.simple.easycalc.decimal.calculator.R;

/**
 * View binding of R.layout.dialog_confirm: the confirm/reset dialog (message, OK button, cancel area) of the discount screen
 */
public final class BridgeWrapper {
    public final LinearLayout root;
    public final TextView colorView;
    public final LinearLayout dismissButton;

    public BridgeWrapper(LinearLayout root, TextView colorView, LinearLayout dismissButton) {
        this.root = root;
        this.colorView = colorView;
        this.dismissButton = dismissButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static BridgeWrapper inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BridgeWrapper inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_confirm, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static BridgeWrapper bind(View view) {
        int id;
        missing: {
            id = R.id.confirm_ok;
            TextView colorView = view.findViewById(id);
            if (colorView == null) {
                break missing;
            }
            id = R.id.confirm_cancel;
            LinearLayout dismissButton = view.findViewById(id);
            if (dismissButton == null) {
                break missing;
            }
            return new BridgeWrapper((LinearLayout) view, colorView, dismissButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

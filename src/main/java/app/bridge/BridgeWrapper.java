package app.bridge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.simple.easycalc.decimal.calculator.R;

/**
 * View binding of R.layout.dialog_confirm: the confirm/reset dialog (message, OK button, cancel area) of the age screen
 */
public final class BridgeWrapper {
    public final LinearLayout rootView;
    public final TextView okButton;
    public final LinearLayout cancelArea;

    public BridgeWrapper(LinearLayout rootView, TextView okButton, LinearLayout cancelArea) {
        this.rootView = rootView;
        this.okButton = okButton;
        this.cancelArea = cancelArea;
    }

    public LinearLayout getRoot() {
        return rootView;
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
            TextView okButton = view.findViewById(id);
            if (okButton == null) {
                break missing;
            }
            id = R.id.confirm_cancel;
            LinearLayout cancelArea = view.findViewById(id);
            if (cancelArea == null) {
                break missing;
            }
            return new BridgeWrapper((LinearLayout) view, okButton, cancelArea);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

/*
 * Binds the confirm dialog: inflate loads R.layout.dialog_confirm, and bind finds the OK text and
 * the cancel row under the root. The constructor stores three views and makes nine further fields
 * aliases of them, so callers reach the same three views under whichever name they use.
 */
package bridge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.simple.easycalc.decimal.calculator.R;

/**
 * View binding of R.layout.dialog_confirm: the confirm/reset dialog (message, OK button, cancel area) of the history,
 * tip, age, discount, duration, loan and time-zone screens, whose listeners name its three views in their own words.
 */
public final class DialogConfirmBinding {
    public final LinearLayout root;
    public final TextView confirmButton;
    public final LinearLayout cancelButton;
    /**
     * Aliases of the three constructor arguments, assigned once. content and rootView are root;
     * actionButton, okButton and colorView are the OK text; rootLayout, cancelArea, dismissButton
     * and closeButton are the cancel row.
     */
    public final LinearLayout content;
    public final TextView actionButton;
    public final LinearLayout rootLayout;
    public final LinearLayout rootView;
    public final TextView okButton;
    public final LinearLayout cancelArea;
    public final TextView colorView;
    public final LinearLayout dismissButton;
    public final LinearLayout closeButton;

    public DialogConfirmBinding(LinearLayout root, TextView confirmButton, LinearLayout cancelButton) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        // Aliases share one object, so a listener or text set through okButton is also seen
        // through confirmButton.
        this.content = root;
        this.actionButton = confirmButton;
        this.rootLayout = cancelButton;
        this.rootView = root;
        this.okButton = confirmButton;
        this.cancelArea = cancelButton;
        this.colorView = confirmButton;
        this.dismissButton = cancelButton;
        this.closeButton = cancelButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DialogConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the parent only shapes layout params and the view is
        // attached by hand below. A null parent must therefore come with attachToParent false.
        View view = inflater.inflate(R.layout.dialog_confirm, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogConfirmBinding bind(View view) {
        int id;
        missing: {
            // confirm_ok is checked before confirm_cancel; if both are missing, only confirm_ok is
            // named.
            id = R.id.confirm_ok;
            TextView confirmButton = view.findViewById(id);
            if (confirmButton == null) {
                break missing;
            }
            id = R.id.confirm_cancel;
            LinearLayout cancelButton = view.findViewById(id);
            if (cancelButton == null) {
                break missing;
            }
            return new DialogConfirmBinding((LinearLayout) view, confirmButton, cancelButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

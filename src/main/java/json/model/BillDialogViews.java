package json.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import com.simple.easycalc.decimal.calculator.R;

/**
 * View binding of R.layout.activity_duration_cal: the duration calculator (start and end dates, years/months/days results)
 */
public final class BillDialogViews {
    public final LinearLayout root;
    public final FrameLayout adContainer;
    public final ImageView startIcon;
    public final ImageView endIcon;
    public final TextInputEditText startInput;
    public final TextInputEditText endInput;
    public final ImageView dateIcon;
    public final TextView resultLabel;
    public final TextView startLabel;
    public final TextView endLabel;
    public final TextInputEditText startDateInput;
    public final TextInputEditText endDateInput;
    public final TextView yearsView;
    public final TextView yearsText;
    public final TextView monthsView;
    public final TextView monthsText;
    public final TextView daysView;
    public final TextView daysText;

    /**
     * Ten views come in. startDateInput and endDateInput alias the two inputs; yearsView and
     * yearsText are day_text, monthsView and monthsText are end_text, and daysView and daysText
     * are start_text. Writing through one name changes the others.
     */
    public BillDialogViews(LinearLayout root, FrameLayout adContainer, ImageView startIcon, ImageView endIcon, TextInputEditText startInput, TextInputEditText endInput, ImageView dateIcon, TextView resultLabel, TextView startLabel, TextView endLabel) {
        this.root = root;
        this.adContainer = adContainer;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.startInput = startInput;
        this.endInput = endInput;
        this.dateIcon = dateIcon;
        this.resultLabel = resultLabel;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.startDateInput = startInput;
        this.endDateInput = endInput;
        this.yearsView = resultLabel;
        this.yearsText = resultLabel;
        this.monthsView = endLabel;
        this.monthsText = endLabel;
        this.daysView = startLabel;
        this.daysText = startLabel;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static BillDialogViews inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Nothing is null-checked here, so attachToParent true with a null parent throws at addView.
     */
    public static BillDialogViews inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_duration_cal, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * duration_content must be present but is not kept. Lookups run in the order below, and the
     * first missing id is named in the exception.
     */
    public static BillDialogViews bind(View view) {
        int id;
        missing: {
            id = R.id.duration_content;
            if (view.findViewById(id) == null) {
                break missing;
            }
            id = R.id.adParentLayout;
            FrameLayout adContainer = view.findViewById(id);
            if (adContainer == null) {
                break missing;
            }
            // startIcon holds calculate_icon, and endIcon holds reset_icon.
            id = R.id.calculate_icon;
            ImageView startIcon = view.findViewById(id);
            if (startIcon == null) {
                break missing;
            }
            id = R.id.reset_icon;
            ImageView endIcon = view.findViewById(id);
            if (endIcon == null) {
                break missing;
            }
            id = R.id.start_input;
            TextInputEditText startInput = view.findViewById(id);
            if (startInput == null) {
                break missing;
            }
            id = R.id.end_input;
            TextInputEditText endInput = view.findViewById(id);
            if (endInput == null) {
                break missing;
            }
            // dateIcon holds the back_image view.
            id = R.id.back_image;
            ImageView dateIcon = view.findViewById(id);
            if (dateIcon == null) {
                break missing;
            }
            id = R.id.day_text;
            TextView resultLabel = view.findViewById(id);
            if (resultLabel == null) {
                break missing;
            }
            id = R.id.start_text;
            TextView startLabel = view.findViewById(id);
            if (startLabel == null) {
                break missing;
            }
            id = R.id.end_text;
            TextView endLabel = view.findViewById(id);
            if (endLabel == null) {
                break missing;
            }
            // Throws ClassCastException unless the layout root is a LinearLayout.
            return new BillDialogViews((LinearLayout) view, adContainer, startIcon, endIcon, startInput, endInput, dateIcon, resultLabel, startLabel, endLabel);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

/*
 * Holds the loan tenure dialog's two pickers once the layout has been inflated and checked.
 * inflate() never attaches while inflating, and adds the view to the parent itself only when
 * asked. bind() confirms that every required id is present before it builds the binding.
 */
package picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.simple.easycalc.decimal.calculator.utils.CustomNumberPicker;

import com.simple.easycalc.decimal.calculator.R;

/**
 * View binding of R.layout.dialog_loan_date: the loan tenure picker (months 0-11, years 0-99)
 */
public final class DialogLoanDateBinding {
    public final LinearLayout root;
    public final CustomNumberPicker monthPicker;
    public final CustomNumberPicker yearPicker;

    public DialogLoanDateBinding(LinearLayout root, CustomNumberPicker monthPicker, CustomNumberPicker yearPicker) {
        this.root = root;
        this.monthPicker = monthPicker;
        this.yearPicker = yearPicker;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DialogLoanDateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogLoanDateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root rather than the parent. When
        // attachToParent is true, parent must not be null.
        View view = inflater.inflate(R.layout.dialog_loan_date, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogLoanDateBinding bind(View view) {
        int id;
        // Each step sets id before testing its lookup, so a break leaves id naming the first
        // missing view. The cancel_layout, ok_layout and picker_icon views are only checked for
        // presence and are not kept.
        missing: {
            id = R.id.cancel_layout;
            if (view.findViewById(id) == null) {
                break missing;
            }
            id = R.id.ok_layout;
            if (view.findViewById(id) == null) {
                break missing;
            }
            id = R.id.picker_icon;
            if (view.findViewById(id) == null) {
                break missing;
            }
            id = R.id.months_picker;
            CustomNumberPicker monthPicker = view.findViewById(id);
            if (monthPicker == null) {
                break missing;
            }
            id = R.id.years_picker;
            CustomNumberPicker yearPicker = view.findViewById(id);
            if (yearPicker == null) {
                break missing;
            }
            // The cast assumes the layout's top-level view is a LinearLayout.
            return new DialogLoanDateBinding((LinearLayout) view, monthPicker, yearPicker);
        }
        // Reached only through a break. The message carries the full resource name, such as
        // "<package>:id/years_picker".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

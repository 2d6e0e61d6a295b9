/*
 * Gives callers typed fields for the age calculator's inputs, buttons and result texts, filled
 * once from an inflated layout. inflate builds the layout and hands it to bind. bind checks twelve
 * IDs in order and throws a NullPointerException naming the first one missing. The constructor
 * then sets twelve more fields that hold no view of their own; each points at one of the views
 * already bound.
 */
package app.binding;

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
 * View binding of R.layout.activity_age_calculator: the age calculator (birth and today dates, age and next-birthday results)
 */
public final class AgeCalcBinding {
    /**
     * Root of the layout. bind casts the inflated view to LinearLayout to fill this field.
     */
    public final LinearLayout root;
    public final FrameLayout adParentLayout;
    public final ImageView decBtn1;
    public final ImageView decBtn2;
    public final TextInputEditText etBirthDate;
    public final TextInputEditText etTodayDate;
    public final ImageView ivBack;
    public final TextView tvAll;
    public final TextView tvDays;
    public final TextView tvMonths;
    public final TextView tvNextBirthYears;
    public final TextView tvNextBirthday;
    /**
     * From here down, each field is another name for a view bound above and has no lookup of its
     * own. Several names share one view: birthDateInput and dayInput are both etBirthDate, and
     * yearsText and yearsResult are both tvAll.
     */
    public final TextInputEditText birthDateInput;
    public final TextInputEditText dayInput;
    public final TextInputEditText todayDateInput;
    public final TextInputEditText monthInput;
    public final TextView yearsText;
    public final TextView yearsResult;
    public final TextView monthsText;
    public final TextView monthsResult;
    public final TextView daysText;
    public final TextView daysResult;
    public final TextView nextBirthdayMonthsText;
    public final TextView nextBirthdayDaysText;

    /**
     * Takes the root and eleven looked-up views. The alias fields are read from the parameters,
     * not from other fields, so the order of assignments in the body does not matter.
     */
    public AgeCalcBinding(LinearLayout root, FrameLayout adParentLayout, ImageView decBtn1, ImageView decBtn2, TextInputEditText etBirthDate, TextInputEditText etTodayDate, ImageView ivBack, TextView tvAll, TextView tvDays, TextView tvMonths, TextView tvNextBirthYears, TextView tvNextBirthday) {
        this.root = root;
        this.adParentLayout = adParentLayout;
        this.decBtn1 = decBtn1;
        this.decBtn2 = decBtn2;
        this.etBirthDate = etBirthDate;
        this.etTodayDate = etTodayDate;
        this.ivBack = ivBack;
        this.tvAll = tvAll;
        this.tvDays = tvDays;
        this.tvMonths = tvMonths;
        this.tvNextBirthYears = tvNextBirthYears;
        this.tvNextBirthday = tvNextBirthday;
        this.birthDateInput = etBirthDate;
        // Text set through dayInput is read back through birthDateInput and etBirthDate, since all
        // three refer to one TextInputEditText.
        this.dayInput = etBirthDate;
        this.todayDateInput = etTodayDate;
        this.monthInput = etTodayDate;
        this.yearsText = tvAll;
        this.yearsResult = tvAll;
        this.monthsText = tvMonths;
        this.monthsResult = tvMonths;
        this.daysText = tvDays;
        this.daysResult = tvDays;
        this.nextBirthdayMonthsText = tvNextBirthYears;
        this.nextBirthdayDaysText = tvNextBirthday;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static AgeCalcBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AgeCalcBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout parameters during inflation. The returned view is the
        // layout's own root, which bind requires.
        View view = inflater.inflate(R.layout.activity_age_calculator, parent, false);
        if (attachToParent) {
            // parent has to be non-null whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * A null view makes the first findViewById call throw before any ID is checked.
     */
    public static AgeCalcBinding bind(View view) {
        int id;
        missing: {
            id = R.id.adParentLayout;
            FrameLayout adParentLayout = view.findViewById(id);
            if (adParentLayout == null) {
                break missing;
            }
            id = R.id.decBtn1;
            ImageView decBtn1 = view.findViewById(id);
            if (decBtn1 == null) {
                break missing;
            }
            id = R.id.decBtn2;
            ImageView decBtn2 = view.findViewById(id);
            if (decBtn2 == null) {
                break missing;
            }
            id = R.id.etBirthDate;
            TextInputEditText etBirthDate = view.findViewById(id);
            if (etBirthDate == null) {
                break missing;
            }
            id = R.id.etTodayDate;
            TextInputEditText etTodayDate = view.findViewById(id);
            if (etTodayDate == null) {
                break missing;
            }
            id = R.id.ivBack;
            ImageView ivBack = view.findViewById(id);
            if (ivBack == null) {
                break missing;
            }
            // The ll view has to be present for binding to succeed, but the lookup result is
            // discarded and no field refers to it.
            id = R.id.ll;
            if (view.findViewById(id) == null) {
                break missing;
            }
            id = R.id.tvAll;
            TextView tvAll = view.findViewById(id);
            if (tvAll == null) {
                break missing;
            }
            id = R.id.tvDays;
            TextView tvDays = view.findViewById(id);
            if (tvDays == null) {
                break missing;
            }
            id = R.id.tvMonths;
            TextView tvMonths = view.findViewById(id);
            if (tvMonths == null) {
                break missing;
            }
            id = R.id.tvNextBirthYears;
            TextView tvNextBirthYears = view.findViewById(id);
            if (tvNextBirthYears == null) {
                break missing;
            }
            id = R.id.tvNextBirthday;
            TextView tvNextBirthday = view.findViewById(id);
            if (tvNextBirthday == null) {
                break missing;
            }
            // The root has to be a LinearLayout, or this cast throws a ClassCastException instead
            // of the missing-view error.
            return new AgeCalcBinding((LinearLayout) view, adParentLayout, decBtn1, decBtn2, etBirthDate, etTodayDate, ivBack, tvAll, tvDays, tvMonths, tvNextBirthYears, tvNextBirthday);
        }
        // id still holds the ID of the lookup that failed. For example, a layout missing only
        // tvDays gives a message naming the resource of tvDays.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

/*
 * Binds the loan calculator layout to typed fields. inflate builds the layout without attaching
 * it, optionally adds it to a parent, and passes it to bind. bind looks up fifty-four child views
 * by id and hands them, together with the top view, to the constructor. bind stops at the first id
 * it cannot find and throws a NullPointerException naming that id, so a binding never exists with
 * a view missing. The constructor stores each view under its own name and then stores several of
 * them again under alias names; loanEdit gets four extra names. The top view must be a
 * LinearLayout, because bind casts it to one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.simple.easycalc.decimal.calculator.R;

/**
 * View binding of R.layout.activity_loan_cal: the loan calculator (amount, interest and tenure fields, loan type, results, two keypads). rootView is the banner container (the screen passes it to the banner loader); loanLabel and interestLabel are the two results that the reset clears
 */
public final class LoanCalBinding {
    /**
     * The view that was passed to bind, cast to LinearLayout. This, not rootView, is what getRoot
     * returns.
     */
    public final LinearLayout root;
    /**
     * Holds the child found under R.id.adParentLayout. Despite the name, it is not the root view.
     */
    public final FrameLayout rootView;
    /**
     * Also exposed as tvLoanType.
     */
    public final TextView resultView;
    public final ImageView loanButton;
    public final ImageView rateButton;
    public final ImageView termButton;
    public final ImageView tintButton;
    /**
     * The loan amount field. It is also exposed as etLoanAmount, loanDisplay, loanField and
     * inputValue, so all five names edit the same text.
     */
    public final EditText loanEdit;
    public final EditText interestEdit;
    public final EditText etTenure;
    /**
     * Found under R.id.llBottomBillKeyboard and re-exposed under that name at
     * llBottomBillKeyboard. interestLayout likewise pairs with llBottomInterestKeyboard.
     */
    public final LinearLayout loanLayout;
    public final LinearLayout interestLayout;
    public final TextView labelQ;
    public final TextView labelP;
    public final TextView tvTotalAmount;
    public final TextView tvTotalInterest;
    public final ImageView iconTopLeft;
    public final ImageView iconMidLeft;
    public final ImageView iconLowLeft;
    public final ImageView iconLowRight;
    public final ImageView iconTopRight;
    public final ImageView iconMidRight;
    public final ImageView iconBottom;
    /**
     * The bill keypad views are declared as plain View, so bind accepts any widget type with these
     * ids. Callers that need widget-specific methods must cast. The interest keypad below mirrors
     * this set: nine numbered keys, done, side and three iv views.
     */
    public final View btnBill1;
    public final View btnBill2;
    public final View btnBill3;
    public final View btnBill4;
    public final View btnBill5;
    public final View btnBill6;
    public final View btnBill7;
    public final View btnBill8;
    public final View btnBill9;
    public final View btnBillBottom;
    public final View btnBillBottomLeft;
    public final View btnBillDone;
    public final View btnBillSide;
    public final View ivBillBottom;
    public final View ivBillBottomRight;
    public final View ivBillKeyLeft;
    public final View btnInterest1;
    public final View btnInterest2;
    public final View btnInterest3;
    public final View btnInterest4;
    public final View btnInterest5;
    public final View btnInterest6;
    public final View btnInterest7;
    public final View btnInterest8;
    public final View btnInterest9;
    public final View btnInterestDone;
    public final View btnInterestSide;
    public final View ivInterestBottom;
    public final View ivInterestBottomRight;
    public final View ivInterestKeyLeft;
    public final View keyRow;
    public final View keyboardContainer;
    /**
     * The remaining fields take no constructor parameter of their own. Each is set from an earlier
     * argument, as an extra name for a view stored above.
     */
    public final TextView tvLoanType;
    public final EditText etLoanAmount;
    public final EditText loanDisplay;
    public final EditText loanField;
    /**
     * Despite its generic name, this aliases the loan amount field, not the interest or tenure
     * field.
     */
    public final EditText inputValue;
    public final EditText etInterestRate;
    public final EditText interestDisplay;
    public final EditText interestField;
    public final EditText months;
    public final EditText termField;
    public final LinearLayout llBottomBillKeyboard;
    public final LinearLayout llBottomInterestKeyboard;
    public final TextView loanLabel;
    public final TextView interestLabel;

    /**
     * Takes the top view first and then the fifty-four children, in the exact order bind finds
     * them. Nothing is checked here, so a direct caller must pass non-null views itself.
     */
    public LoanCalBinding(LinearLayout root, FrameLayout rootView, TextView resultView, ImageView loanButton, ImageView rateButton, ImageView termButton, ImageView tintButton, EditText loanEdit, EditText interestEdit, EditText etTenure, LinearLayout loanLayout, LinearLayout interestLayout, TextView labelQ, TextView labelP, TextView tvTotalAmount, TextView tvTotalInterest, ImageView iconTopLeft, ImageView iconMidLeft, ImageView iconLowLeft, ImageView iconLowRight, ImageView iconTopRight, ImageView iconMidRight, ImageView iconBottom, View btnBill1, View btnBill2, View btnBill3, View btnBill4, View btnBill5, View btnBill6, View btnBill7, View btnBill8, View btnBill9, View btnBillBottom, View btnBillBottomLeft, View btnBillDone, View btnBillSide, View ivBillBottom, View ivBillBottomRight, View ivBillKeyLeft, View btnInterest1, View btnInterest2, View btnInterest3, View btnInterest4, View btnInterest5, View btnInterest6, View btnInterest7, View btnInterest8, View btnInterest9, View btnInterestDone, View btnInterestSide, View ivInterestBottom, View ivInterestBottomRight, View ivInterestKeyLeft, View keyRow, View keyboardContainer) {
        this.root = root;
        this.rootView = rootView;
        this.resultView = resultView;
        this.loanButton = loanButton;
        this.rateButton = rateButton;
        this.termButton = termButton;
        this.tintButton = tintButton;
        this.loanEdit = loanEdit;
        this.interestEdit = interestEdit;
        this.etTenure = etTenure;
        this.loanLayout = loanLayout;
        this.interestLayout = interestLayout;
        this.labelQ = labelQ;
        this.labelP = labelP;
        this.tvTotalAmount = tvTotalAmount;
        this.tvTotalInterest = tvTotalInterest;
        this.iconTopLeft = iconTopLeft;
        this.iconMidLeft = iconMidLeft;
        this.iconLowLeft = iconLowLeft;
        this.iconLowRight = iconLowRight;
        this.iconTopRight = iconTopRight;
        this.iconMidRight = iconMidRight;
        this.iconBottom = iconBottom;
        this.btnBill1 = btnBill1;
        this.btnBill2 = btnBill2;
        this.btnBill3 = btnBill3;
        this.btnBill4 = btnBill4;
        this.btnBill5 = btnBill5;
        this.btnBill6 = btnBill6;
        this.btnBill7 = btnBill7;
        this.btnBill8 = btnBill8;
        this.btnBill9 = btnBill9;
        this.btnBillBottom = btnBillBottom;
        this.btnBillBottomLeft = btnBillBottomLeft;
        this.btnBillDone = btnBillDone;
        this.btnBillSide = btnBillSide;
        this.ivBillBottom = ivBillBottom;
        this.ivBillBottomRight = ivBillBottomRight;
        this.ivBillKeyLeft = ivBillKeyLeft;
        this.btnInterest1 = btnInterest1;
        this.btnInterest2 = btnInterest2;
        this.btnInterest3 = btnInterest3;
        this.btnInterest4 = btnInterest4;
        this.btnInterest5 = btnInterest5;
        this.btnInterest6 = btnInterest6;
        this.btnInterest7 = btnInterest7;
        this.btnInterest8 = btnInterest8;
        this.btnInterest9 = btnInterest9;
        this.btnInterestDone = btnInterestDone;
        this.btnInterestSide = btnInterestSide;
        this.ivInterestBottom = ivInterestBottom;
        this.ivInterestBottomRight = ivInterestBottomRight;
        this.ivInterestKeyLeft = ivInterestKeyLeft;
        this.keyRow = keyRow;
        this.keyboardContainer = keyboardContainer;
        // Alias assignments. Each one copies a reference, so there are fifteen more names but no
        // new views.
        this.tvLoanType = resultView;
        this.etLoanAmount = loanEdit;
        this.loanDisplay = loanEdit;
        this.loanField = loanEdit;
        this.inputValue = loanEdit;
        this.etInterestRate = interestEdit;
        this.interestDisplay = interestEdit;
        this.interestField = interestEdit;
        this.months = etTenure;
        this.termField = etTenure;
        this.llBottomBillKeyboard = loanLayout;
        this.llBottomInterestKeyboard = interestLayout;
        this.loanLabel = tvTotalAmount;
        this.interestLabel = tvTotalInterest;
    }

    /**
     * Returns the top LinearLayout, the whole screen, ready to be set as the activity content.
     */
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Convenience form for a screen that sets the result as its own content. There is no parent,
     * and nothing is attached.
     */
    public static LoanCalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Requires parent to be non-null whenever attachToParent is true.
     */
    public static LoanCalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false. The parent, when given, only lets the inflater build
        // layout params for the new view, and attaching happens separately below.
        View view = inflater.inflate(R.layout.activity_loan_cal, parent, false);
        // With attachToParent true and a null parent, addView throws a NullPointerException before
        // bind runs.
        if (attachToParent) {
            parent.addView(view);
        }
        // The binding is built whether or not the view was attached, so the layout is in the
        // parent before its views are checked.
        return bind(view);
    }

    /**
     * Succeeds only if every one of the fifty-four ids resolves inside view. Any failure aborts
     * with an exception; bind never returns null.
     */
    public static LoanCalBinding bind(View view) {
        // Set before each lookup. After a break, it still holds the id that failed, which is what
        // the error message reports.
        int id;
        // Every failed check breaks out of this labeled block. That skips the return and falls
        // through to the throw below.
        missing: {
            // For example, if adParentLayout resolves but resultView does not, id is
            // R.id.resultView at the break. The message then names resultView, and no later id is
            // ever tried.
            id = R.id.adParentLayout;
            FrameLayout rootView = view.findViewById(id);
            if (rootView == null) {
                break missing;
            }
            id = R.id.resultView;
            TextView resultView = view.findViewById(id);
            if (resultView == null) {
                break missing;
            }
            id = R.id.loanButton;
            ImageView loanButton = view.findViewById(id);
            if (loanButton == null) {
                break missing;
            }
            id = R.id.rateButton;
            ImageView rateButton = view.findViewById(id);
            if (rateButton == null) {
                break missing;
            }
            id = R.id.termButton;
            ImageView termButton = view.findViewById(id);
            if (termButton == null) {
                break missing;
            }
            id = R.id.tintButton;
            ImageView tintButton = view.findViewById(id);
            if (tintButton == null) {
                break missing;
            }
            id = R.id.loanEdit;
            EditText loanEdit = view.findViewById(id);
            if (loanEdit == null) {
                break missing;
            }
            id = R.id.interestEdit;
            EditText interestEdit = view.findViewById(id);
            if (interestEdit == null) {
                break missing;
            }
            id = R.id.etTenure;
            EditText etTenure = view.findViewById(id);
            if (etTenure == null) {
                break missing;
            }
            // From here on, local and field names differ from the ids: R.id.llBottomBillKeyboard
            // fills loanLayout, and R.id.llBottomInterestKeyboard fills interestLayout.
            id = R.id.llBottomBillKeyboard;
            LinearLayout loanLayout = view.findViewById(id);
            if (loanLayout == null) {
                break missing;
            }
            id = R.id.llBottomInterestKeyboard;
            LinearLayout interestLayout = view.findViewById(id);
            if (interestLayout == null) {
                break missing;
            }
            id = R.id.labelQ;
            TextView labelQ = view.findViewById(id);
            if (labelQ == null) {
                break missing;
            }
            id = R.id.labelP;
            TextView labelP = view.findViewById(id);
            if (labelP == null) {
                break missing;
            }
            id = R.id.tvTotalAmount;
            TextView tvTotalAmount = view.findViewById(id);
            if (tvTotalAmount == null) {
                break missing;
            }
            id = R.id.tvTotalInterest;
            TextView tvTotalInterest = view.findViewById(id);
            if (tvTotalInterest == null) {
                break missing;
            }
            id = R.id.iconTopLeft;
            ImageView iconTopLeft = view.findViewById(id);
            if (iconTopLeft == null) {
                break missing;
            }
            id = R.id.iconMidLeft;
            ImageView iconMidLeft = view.findViewById(id);
            if (iconMidLeft == null) {
                break missing;
            }
            id = R.id.iconLowLeft;
            ImageView iconLowLeft = view.findViewById(id);
            if (iconLowLeft == null) {
                break missing;
            }
            id = R.id.iconLowRight;
            ImageView iconLowRight = view.findViewById(id);
            if (iconLowRight == null) {
                break missing;
            }
            id = R.id.iconTopRight;
            ImageView iconTopRight = view.findViewById(id);
            if (iconTopRight == null) {
                break missing;
            }
            id = R.id.iconMidRight;
            ImageView iconMidRight = view.findViewById(id);
            if (iconMidRight == null) {
                break missing;
            }
            id = R.id.iconBottom;
            ImageView iconBottom = view.findViewById(id);
            if (iconBottom == null) {
                break missing;
            }
            // The keypad ids are read into plain View locals. Only their presence is checked, not
            // their widget type.
            id = R.id.btnBill1;
            View btnBill1 = view.findViewById(id);
            if (btnBill1 == null) {
                break missing;
            }
            id = R.id.btnBill2;
            View btnBill2 = view.findViewById(id);
            if (btnBill2 == null) {
                break missing;
            }
            id = R.id.btnBill3;
            View btnBill3 = view.findViewById(id);
            if (btnBill3 == null) {
                break missing;
            }
            id = R.id.btnBill4;
            View btnBill4 = view.findViewById(id);
            if (btnBill4 == null) {
                break missing;
            }
            id = R.id.btnBill5;
            View btnBill5 = view.findViewById(id);
            if (btnBill5 == null) {
                break missing;
            }
            id = R.id.btnBill6;
            View btnBill6 = view.findViewById(id);
            if (btnBill6 == null) {
                break missing;
            }
            id = R.id.btnBill7;
            View btnBill7 = view.findViewById(id);
            if (btnBill7 == null) {
                break missing;
            }
            id = R.id.btnBill8;
            View btnBill8 = view.findViewById(id);
            if (btnBill8 == null) {
                break missing;
            }
            id = R.id.btnBill9;
            View btnBill9 = view.findViewById(id);
            if (btnBill9 == null) {
                break missing;
            }
            id = R.id.btnBillBottom;
            View btnBillBottom = view.findViewById(id);
            if (btnBillBottom == null) {
                break missing;
            }
            id = R.id.btnBillBottomLeft;
            View btnBillBottomLeft = view.findViewById(id);
            if (btnBillBottomLeft == null) {
                break missing;
            }
            id = R.id.btnBillDone;
            View btnBillDone = view.findViewById(id);
            if (btnBillDone == null) {
                break missing;
            }
            id = R.id.btnBillSide;
            View btnBillSide = view.findViewById(id);
            if (btnBillSide == null) {
                break missing;
            }
            id = R.id.ivBillBottom;
            View ivBillBottom = view.findViewById(id);
            if (ivBillBottom == null) {
                break missing;
            }
            id = R.id.ivBillBottomRight;
            View ivBillBottomRight = view.findViewById(id);
            if (ivBillBottomRight == null) {
                break missing;
            }
            id = R.id.ivBillKeyLeft;
            View ivBillKeyLeft = view.findViewById(id);
            if (ivBillKeyLeft == null) {
                break missing;
            }
            // The interest keypad is checked after the bill keypad. When both are absent, the
            // error names btnInterest ids only if every bill id was found.
            id = R.id.btnInterest1;
            View btnInterest1 = view.findViewById(id);
            if (btnInterest1 == null) {
                break missing;
            }
            id = R.id.btnInterest2;
            View btnInterest2 = view.findViewById(id);
            if (btnInterest2 == null) {
                break missing;
            }
            id = R.id.btnInterest3;
            View btnInterest3 = view.findViewById(id);
            if (btnInterest3 == null) {
                break missing;
            }
            id = R.id.btnInterest4;
            View btnInterest4 = view.findViewById(id);
            if (btnInterest4 == null) {
                break missing;
            }
            id = R.id.btnInterest5;
            View btnInterest5 = view.findViewById(id);
            if (btnInterest5 == null) {
                break missing;
            }
            id = R.id.btnInterest6;
            View btnInterest6 = view.findViewById(id);
            if (btnInterest6 == null) {
                break missing;
            }
            id = R.id.btnInterest7;
            View btnInterest7 = view.findViewById(id);
            if (btnInterest7 == null) {
                break missing;
            }
            id = R.id.btnInterest8;
            View btnInterest8 = view.findViewById(id);
            if (btnInterest8 == null) {
                break missing;
            }
            id = R.id.btnInterest9;
            View btnInterest9 = view.findViewById(id);
            if (btnInterest9 == null) {
                break missing;
            }
            id = R.id.btnInterestDone;
            View btnInterestDone = view.findViewById(id);
            if (btnInterestDone == null) {
                break missing;
            }
            id = R.id.btnInterestSide;
            View btnInterestSide = view.findViewById(id);
            if (btnInterestSide == null) {
                break missing;
            }
            id = R.id.ivInterestBottom;
            View ivInterestBottom = view.findViewById(id);
            if (ivInterestBottom == null) {
                break missing;
            }
            id = R.id.ivInterestBottomRight;
            View ivInterestBottomRight = view.findViewById(id);
            if (ivInterestBottomRight == null) {
                break missing;
            }
            id = R.id.ivInterestKeyLeft;
            View ivInterestKeyLeft = view.findViewById(id);
            if (ivInterestKeyLeft == null) {
                break missing;
            }
            id = R.id.keyRow;
            View keyRow = view.findViewById(id);
            if (keyRow == null) {
                break missing;
            }
            // This is the last required id. Reaching the return means all fifty-four lookups found
            // a view.
            id = R.id.keyboardContainer;
            View keyboardContainer = view.findViewById(id);
            if (keyboardContainer == null) {
                break missing;
            }
            // The cast throws ClassCastException if the view given to bind is not a LinearLayout,
            // even when every child id was found.
            return new LoanCalBinding((LinearLayout) view, rootView, resultView, loanButton, rateButton, termButton, tintButton, loanEdit, interestEdit, etTenure, loanLayout, interestLayout, labelQ, labelP, tvTotalAmount, tvTotalInterest, iconTopLeft, iconMidLeft, iconLowLeft, iconLowRight, iconTopRight, iconMidRight, iconBottom, btnBill1, btnBill2, btnBill3, btnBill4, btnBill5, btnBill6, btnBill7, btnBill8, btnBill9, btnBillBottom, btnBillBottomLeft, btnBillDone, btnBillSide, ivBillBottom, ivBillBottomRight, ivBillKeyLeft, btnInterest1, btnInterest2, btnInterest3, btnInterest4, btnInterest5, btnInterest6, btnInterest7, btnInterest8, btnInterest9, btnInterestDone, btnInterestSide, ivInterestBottom, ivInterestBottomRight, ivInterestKeyLeft, keyRow, keyboardContainer);
        }
        // getResourceName turns the failing int id into its full resource name, so the message
        // shows a readable id rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

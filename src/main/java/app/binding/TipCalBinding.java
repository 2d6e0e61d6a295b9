/*
 * Turns the inflated tip-calculator layout into one object of typed view references, so callers
 * reach each input, spinner, result text and keypad cell as a field instead of by id. inflate
 * builds the view tree and hands it to bind. bind looks up every required id in a fixed order and
 * stops at the first one that is absent; otherwise it passes all found views to the constructor.
 * The constructor stores them and then fills a second set of fields that point to views it already
 * received, so several widgets are reachable under two or three names. Nothing is looked up again
 * after construction, and every field is final.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.simple.easycalc.decimal.calculator.R;

/**
 * View binding of R.layout.activity_tip_cal: the tip calculator (bill, people, tip and tax fields, results, three keypads; tip and tax share one keypad).
 * messageText is tvTaxMode: the tax-mode dialog writes the chosen mode through it, and the calculation reads it
 */
public final class TipCalBinding {
    /**
     * Top of the layout tree; bind casts the view it is given to this type, so the layout root
     * must be a LinearLayout.
     */
    public final LinearLayout root;
    public final FrameLayout bannerLayout;
    public final ImageView sharedButton;
    public final ImageView keypadToggle;
    /**
     * Only modes 1, 2 and 4 are bound; bind looks up no id named modeButton3, so no field exists
     * for it.
     */
    public final View modeButton1;
    public final View modeButton2;
    public final View modeButton4;
    public final View optionLayout;
    /**
     * These four EditTexts are the only input fields bind looks up. The constructor exposes the
     * same objects again as etBillAmount, etNoOfPeople, etTip and etTax, and billInput and
     * peopleInput a third time as decimalInput and keypadInput.
     */
    public final EditText billInput;
    public final EditText peopleInput;
    public final EditText tipInput;
    public final EditText taxInput;
    public final Spinner spinner;
    public final Spinner spinner1;
    /**
     * The color texts, icons and numbered views below are stored as found and have no second
     * names; bind still requires each id, so removing one from the layout makes binding fail.
     */
    public final TextView colorText1;
    public final TextView colorText2;
    public final TextView colorText3;
    public final TextView colorText4;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final ImageView icon5;
    public final ImageView icon6;
    public final ImageView icon7;
    public final ImageView icon8;
    public final ImageView icon9;
    public final ImageView icon10;
    public final View view1;
    public final View view2;
    public final View view3;
    public final View view4;
    public final View view5;
    public final View view6;
    public final View view7;
    public final View view8;
    public final View view9;
    public final View view10;
    public final View view11;
    public final View view12;
    /**
     * The three result layers are also exposed as llBottomBillKeyboard, llBottomPeopleKeyboard and
     * llBottomTipKeyboard; the names differ but each pair is one object.
     */
    public final LinearLayout billResultLayer;
    public final LinearLayout peopleResultLayer;
    public final LinearLayout tipResultLayer;
    public final LinearLayout llResults;
    /**
     * When the binding comes from bind, messageText holds this same TextView, so text set through
     * either name shows in one view.
     */
    public final TextView tvTaxMode;
    /**
     * The four result TextViews each get a second name in the constructor, listed in the same
     * order further down.
     */
    public final TextView tvTotalAmount;
    public final TextView tvTotalPerPerson;
    public final TextView tvTipAmount;
    public final TextView tvTipPerPerson;
    public final View btnShare;
    /**
     * Filled from its own constructor parameter rather than derived; bind passes tvTaxMode here,
     * so the two fields differ only if a caller constructs the binding directly with another view.
     */
    public final TextView messageText;
    /**
     * Bill keypad cells addressed by row and column. Row 3 has no column-1 field and row 5 has
     * only column 1, giving 16 bound cells: four each in rows 1, 2 and 4, three in row 3 and one
     * in row 5.
     */
    public final View billKeyRow1Col1;
    public final View billKeyRow1Col2;
    public final View billKeyRow1Col3;
    public final View billKeyRow1Col4;
    public final View billKeyRow2Col1;
    public final View billKeyRow2Col2;
    public final View billKeyRow2Col3;
    public final View billKeyRow2Col4;
    public final View billKeyRow3Col2;
    public final View billKeyRow3Col3;
    public final View billKeyRow3Col4;
    public final View billKeyRow4Col1;
    public final View billKeyRow4Col2;
    public final View billKeyRow4Col3;
    public final View billKeyRow4Col4;
    public final View billKeyRow5Col1;
    /**
     * People keypad cells in the same scheme: four each in rows 1 and 2, columns 2 to 4 in row 3
     * and only column 1 in row 4, for 12 bound cells.
     */
    public final View peopleKeyRow1Col1;
    public final View peopleKeyRow1Col2;
    public final View peopleKeyRow1Col3;
    public final View peopleKeyRow1Col4;
    public final View peopleKeyRow2Col1;
    public final View peopleKeyRow2Col2;
    public final View peopleKeyRow2Col3;
    public final View peopleKeyRow2Col4;
    public final View peopleKeyRow3Col2;
    public final View peopleKeyRow3Col3;
    public final View peopleKeyRow3Col4;
    public final View peopleKeyRow4Col1;
    /**
     * Five views that bind requires last; the binding only stores them and reads nothing from
     * them.
     */
    public final View sizeAnchor;
    public final View tallBox;
    public final View cellAnchor;
    public final View wideBox;
    public final View sideBox;
    /**
     * No field from here on is a constructor parameter. The constructor fills each with a view it
     * already received, so each holds the same object as the parameter named in its assignment.
     */
    public final EditText etBillAmount;
    public final EditText etNoOfPeople;
    public final EditText etTip;
    public final EditText etTax;
    public final EditText decimalInput;
    public final EditText keypadInput;
    public final LinearLayout llBottomBillKeyboard;
    public final LinearLayout llBottomPeopleKeyboard;
    public final LinearLayout llBottomTipKeyboard;
    public final TextView totalResult;
    public final TextView billResult;
    public final TextView tipResult;
    public final TextView taxResult;

    /**
     * Stores each argument unchanged and then derives the extra names. It does no null checks, so
     * non-null fields depend on going through bind; a direct call with a null argument leaves that
     * field and every alias of it null.
     */
    public TipCalBinding(LinearLayout root, FrameLayout bannerLayout, ImageView sharedButton, ImageView keypadToggle, View modeButton1, View modeButton2, View modeButton4, View optionLayout, EditText billInput, EditText peopleInput, EditText tipInput, EditText taxInput, Spinner spinner, Spinner spinner1, TextView colorText1, TextView colorText2, TextView colorText3, TextView colorText4, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, ImageView icon5, ImageView icon6, ImageView icon7, ImageView icon8, ImageView icon9, ImageView icon10, View view1, View view2, View view3, View view4, View view5, View view6, View view7, View view8, View view9, View view10, View view11, View view12, LinearLayout billResultLayer, LinearLayout peopleResultLayer, LinearLayout tipResultLayer, LinearLayout llResults, TextView tvTaxMode, TextView tvTotalAmount, TextView tvTotalPerPerson, TextView tvTipAmount, TextView tvTipPerPerson, View btnShare, TextView messageText, View billKeyRow1Col1, View billKeyRow1Col2, View billKeyRow1Col3, View billKeyRow1Col4, View billKeyRow2Col1, View billKeyRow2Col2, View billKeyRow2Col3, View billKeyRow2Col4, View billKeyRow3Col2, View billKeyRow3Col3, View billKeyRow3Col4, View billKeyRow4Col1, View billKeyRow4Col2, View billKeyRow4Col3, View billKeyRow4Col4, View billKeyRow5Col1, View peopleKeyRow1Col1, View peopleKeyRow1Col2, View peopleKeyRow1Col3, View peopleKeyRow1Col4, View peopleKeyRow2Col1, View peopleKeyRow2Col2, View peopleKeyRow2Col3, View peopleKeyRow2Col4, View peopleKeyRow3Col2, View peopleKeyRow3Col3, View peopleKeyRow3Col4, View peopleKeyRow4Col1, View sizeAnchor, View tallBox, View cellAnchor, View wideBox, View sideBox) {
        this.root = root;
        this.bannerLayout = bannerLayout;
        this.sharedButton = sharedButton;
        this.keypadToggle = keypadToggle;
        this.modeButton1 = modeButton1;
        this.modeButton2 = modeButton2;
        this.modeButton4 = modeButton4;
        this.optionLayout = optionLayout;
        this.billInput = billInput;
        this.peopleInput = peopleInput;
        this.tipInput = tipInput;
        this.taxInput = taxInput;
        this.spinner = spinner;
        this.spinner1 = spinner1;
        this.colorText1 = colorText1;
        this.colorText2 = colorText2;
        this.colorText3 = colorText3;
        this.colorText4 = colorText4;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon7 = icon7;
        this.icon8 = icon8;
        this.icon9 = icon9;
        this.icon10 = icon10;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
        this.view9 = view9;
        this.view10 = view10;
        this.view11 = view11;
        this.view12 = view12;
        this.billResultLayer = billResultLayer;
        this.peopleResultLayer = peopleResultLayer;
        this.tipResultLayer = tipResultLayer;
        this.llResults = llResults;
        this.tvTaxMode = tvTaxMode;
        this.tvTotalAmount = tvTotalAmount;
        this.tvTotalPerPerson = tvTotalPerPerson;
        this.tvTipAmount = tvTipAmount;
        this.tvTipPerPerson = tvTipPerPerson;
        this.btnShare = btnShare;
        this.messageText = messageText;
        this.billKeyRow1Col1 = billKeyRow1Col1;
        this.billKeyRow1Col2 = billKeyRow1Col2;
        this.billKeyRow1Col3 = billKeyRow1Col3;
        this.billKeyRow1Col4 = billKeyRow1Col4;
        this.billKeyRow2Col1 = billKeyRow2Col1;
        this.billKeyRow2Col2 = billKeyRow2Col2;
        this.billKeyRow2Col3 = billKeyRow2Col3;
        this.billKeyRow2Col4 = billKeyRow2Col4;
        this.billKeyRow3Col2 = billKeyRow3Col2;
        this.billKeyRow3Col3 = billKeyRow3Col3;
        this.billKeyRow3Col4 = billKeyRow3Col4;
        this.billKeyRow4Col1 = billKeyRow4Col1;
        this.billKeyRow4Col2 = billKeyRow4Col2;
        this.billKeyRow4Col3 = billKeyRow4Col3;
        this.billKeyRow4Col4 = billKeyRow4Col4;
        this.billKeyRow5Col1 = billKeyRow5Col1;
        this.peopleKeyRow1Col1 = peopleKeyRow1Col1;
        this.peopleKeyRow1Col2 = peopleKeyRow1Col2;
        this.peopleKeyRow1Col3 = peopleKeyRow1Col3;
        this.peopleKeyRow1Col4 = peopleKeyRow1Col4;
        this.peopleKeyRow2Col1 = peopleKeyRow2Col1;
        this.peopleKeyRow2Col2 = peopleKeyRow2Col2;
        this.peopleKeyRow2Col3 = peopleKeyRow2Col3;
        this.peopleKeyRow2Col4 = peopleKeyRow2Col4;
        this.peopleKeyRow3Col2 = peopleKeyRow3Col2;
        this.peopleKeyRow3Col3 = peopleKeyRow3Col3;
        this.peopleKeyRow3Col4 = peopleKeyRow3Col4;
        this.peopleKeyRow4Col1 = peopleKeyRow4Col1;
        this.sizeAnchor = sizeAnchor;
        this.tallBox = tallBox;
        this.cellAnchor = cellAnchor;
        this.wideBox = wideBox;
        this.sideBox = sideBox;
        // Aliases read from the parameters, not from the fields, so their order among themselves
        // does not matter. For example, etBillAmount and decimalInput both receive billInput, and
        // changing the text in one is visible through the other.
        this.etBillAmount = billInput;
        this.etNoOfPeople = peopleInput;
        this.etTip = tipInput;
        this.etTax = taxInput;
        this.decimalInput = billInput;
        this.keypadInput = peopleInput;
        // The keyboard names take the three result-layer layouts: llBottomBillKeyboard is
        // billResultLayer, and the people and tip names follow the same pairing.
        this.llBottomBillKeyboard = billResultLayer;
        this.llBottomPeopleKeyboard = peopleResultLayer;
        this.llBottomTipKeyboard = tipResultLayer;
        // The result names pair by position: totalResult gets tvTotalAmount, billResult gets
        // tvTotalPerPerson, tipResult gets tvTipAmount and taxResult gets tvTipPerPerson. A write
        // through billResult therefore changes the per-person total text.
        this.totalResult = tvTotalAmount;
        this.billResult = tvTotalPerPerson;
        this.tipResult = tvTipAmount;
        this.taxResult = tvTipPerPerson;
    }

    /**
     * Returns the stored root, which is the same view object that was passed to bind.
     */
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Builds the layout with no parent, so the root gets no parent-generated layout params and is
     * not attached anywhere.
     */
    public static TipCalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TipCalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when a parent is given: the parent still
        // supplies layout params, and attaching happens only through the addView below. If
        // attachToParent is true with a null parent, addView throws.
        View view = inflater.inflate(R.layout.activity_tip_cal, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after any addView, so a missing view is reported only after the tree has
        // already been added to the parent.
        return bind(view);
    }

    /**
     * Every listed id must resolve somewhere in the subtree under view. The lookups run in
     * field-declaration order, so when several views are missing, only the first in this order is
     * named in the exception.
     */
    public static TipCalBinding bind(View view) {
        // Holds the id of the lookup in progress; at the throw it is the id that failed.
        int id;
        // A break leaves this labelled block and falls through to the throw; reaching the return
        // inside means every lookup succeeded.
        missing: {
            id = R.id.bannerLayout;
            // findViewById is generic, so assigning its result to FrameLayout casts it. A view
            // that has this id but another type throws ClassCastException, not the missing-view
            // NullPointerException below.
            FrameLayout bannerLayout = view.findViewById(id);
            if (bannerLayout == null) {
                break missing;
            }
            id = R.id.sharedButton;
            ImageView sharedButton = view.findViewById(id);
            if (sharedButton == null) {
                break missing;
            }
            id = R.id.keypadToggle;
            ImageView keypadToggle = view.findViewById(id);
            if (keypadToggle == null) {
                break missing;
            }
            id = R.id.modeButton1;
            View modeButton1 = view.findViewById(id);
            if (modeButton1 == null) {
                break missing;
            }
            id = R.id.modeButton2;
            View modeButton2 = view.findViewById(id);
            if (modeButton2 == null) {
                break missing;
            }
            id = R.id.modeButton4;
            View modeButton4 = view.findViewById(id);
            if (modeButton4 == null) {
                break missing;
            }
            id = R.id.optionLayout;
            View optionLayout = view.findViewById(id);
            if (optionLayout == null) {
                break missing;
            }
            // The inputs are found by their own ids only; no id is looked up for alias names such
            // as etBillAmount, which come from these same views.
            id = R.id.billInput;
            EditText billInput = view.findViewById(id);
            if (billInput == null) {
                break missing;
            }
            id = R.id.peopleInput;
            EditText peopleInput = view.findViewById(id);
            if (peopleInput == null) {
                break missing;
            }
            id = R.id.tipInput;
            EditText tipInput = view.findViewById(id);
            if (tipInput == null) {
                break missing;
            }
            id = R.id.taxInput;
            EditText taxInput = view.findViewById(id);
            if (taxInput == null) {
                break missing;
            }
            // The two spinners are required just like the text fields; their adapters and
            // selections are not touched here.
            id = R.id.spinner;
            Spinner spinner = view.findViewById(id);
            if (spinner == null) {
                break missing;
            }
            id = R.id.spinner1;
            Spinner spinner1 = view.findViewById(id);
            if (spinner1 == null) {
                break missing;
            }
            id = R.id.colorText1;
            TextView colorText1 = view.findViewById(id);
            if (colorText1 == null) {
                break missing;
            }
            id = R.id.colorText2;
            TextView colorText2 = view.findViewById(id);
            if (colorText2 == null) {
                break missing;
            }
            id = R.id.colorText3;
            TextView colorText3 = view.findViewById(id);
            if (colorText3 == null) {
                break missing;
            }
            id = R.id.colorText4;
            TextView colorText4 = view.findViewById(id);
            if (colorText4 == null) {
                break missing;
            }
            // The ten icons and then the twelve numbered views are each checked individually, so a
            // layout that drops any one of them fails at that id.
            id = R.id.icon1;
            ImageView icon1 = view.findViewById(id);
            if (icon1 == null) {
                break missing;
            }
            id = R.id.icon2;
            ImageView icon2 = view.findViewById(id);
            if (icon2 == null) {
                break missing;
            }
            id = R.id.icon3;
            ImageView icon3 = view.findViewById(id);
            if (icon3 == null) {
                break missing;
            }
            id = R.id.icon4;
            ImageView icon4 = view.findViewById(id);
            if (icon4 == null) {
                break missing;
            }
            id = R.id.icon5;
            ImageView icon5 = view.findViewById(id);
            if (icon5 == null) {
                break missing;
            }
            id = R.id.icon6;
            ImageView icon6 = view.findViewById(id);
            if (icon6 == null) {
                break missing;
            }
            id = R.id.icon7;
            ImageView icon7 = view.findViewById(id);
            if (icon7 == null) {
                break missing;
            }
            id = R.id.icon8;
            ImageView icon8 = view.findViewById(id);
            if (icon8 == null) {
                break missing;
            }
            id = R.id.icon9;
            ImageView icon9 = view.findViewById(id);
            if (icon9 == null) {
                break missing;
            }
            id = R.id.icon10;
            ImageView icon10 = view.findViewById(id);
            if (icon10 == null) {
                break missing;
            }
            id = R.id.view1;
            View view1 = view.findViewById(id);
            if (view1 == null) {
                break missing;
            }
            id = R.id.view2;
            View view2 = view.findViewById(id);
            if (view2 == null) {
                break missing;
            }
            id = R.id.view3;
            View view3 = view.findViewById(id);
            if (view3 == null) {
                break missing;
            }
            id = R.id.view4;
            View view4 = view.findViewById(id);
            if (view4 == null) {
                break missing;
            }
            id = R.id.view5;
            View view5 = view.findViewById(id);
            if (view5 == null) {
                break missing;
            }
            id = R.id.view6;
            View view6 = view.findViewById(id);
            if (view6 == null) {
                break missing;
            }
            id = R.id.view7;
            View view7 = view.findViewById(id);
            if (view7 == null) {
                break missing;
            }
            id = R.id.view8;
            View view8 = view.findViewById(id);
            if (view8 == null) {
                break missing;
            }
            id = R.id.view9;
            View view9 = view.findViewById(id);
            if (view9 == null) {
                break missing;
            }
            id = R.id.view10;
            View view10 = view.findViewById(id);
            if (view10 == null) {
                break missing;
            }
            id = R.id.view11;
            View view11 = view.findViewById(id);
            if (view11 == null) {
                break missing;
            }
            id = R.id.view12;
            View view12 = view.findViewById(id);
            if (view12 == null) {
                break missing;
            }
            // Result layers come before the result texts; the constructor later reuses these three
            // objects for the keyboard names.
            id = R.id.billResultLayer;
            LinearLayout billResultLayer = view.findViewById(id);
            if (billResultLayer == null) {
                break missing;
            }
            id = R.id.peopleResultLayer;
            LinearLayout peopleResultLayer = view.findViewById(id);
            if (peopleResultLayer == null) {
                break missing;
            }
            id = R.id.tipResultLayer;
            LinearLayout tipResultLayer = view.findViewById(id);
            if (tipResultLayer == null) {
                break missing;
            }
            id = R.id.llResults;
            LinearLayout llResults = view.findViewById(id);
            if (llResults == null) {
                break missing;
            }
            // Looked up once; the same reference is later passed twice to the constructor.
            id = R.id.tvTaxMode;
            TextView tvTaxMode = view.findViewById(id);
            if (tvTaxMode == null) {
                break missing;
            }
            id = R.id.tvTotalAmount;
            TextView tvTotalAmount = view.findViewById(id);
            if (tvTotalAmount == null) {
                break missing;
            }
            id = R.id.tvTotalPerPerson;
            TextView tvTotalPerPerson = view.findViewById(id);
            if (tvTotalPerPerson == null) {
                break missing;
            }
            id = R.id.tvTipAmount;
            TextView tvTipAmount = view.findViewById(id);
            if (tvTipAmount == null) {
                break missing;
            }
            id = R.id.tvTipPerPerson;
            TextView tvTipPerPerson = view.findViewById(id);
            if (tvTipPerPerson == null) {
                break missing;
            }
            id = R.id.btnShare;
            View btnShare = view.findViewById(id);
            if (btnShare == null) {
                break missing;
            }
            // Keypad cells are checked row by row and column by column, all bill cells before any
            // people cell. A missing bill cell is therefore reported even when people cells are
            // missing too.
            id = R.id.billKeyRow1Col1;
            View billKeyRow1Col1 = view.findViewById(id);
            if (billKeyRow1Col1 == null) {
                break missing;
            }
            id = R.id.billKeyRow1Col2;
            View billKeyRow1Col2 = view.findViewById(id);
            if (billKeyRow1Col2 == null) {
                break missing;
            }
            id = R.id.billKeyRow1Col3;
            View billKeyRow1Col3 = view.findViewById(id);
            if (billKeyRow1Col3 == null) {
                break missing;
            }
            id = R.id.billKeyRow1Col4;
            View billKeyRow1Col4 = view.findViewById(id);
            if (billKeyRow1Col4 == null) {
                break missing;
            }
            id = R.id.billKeyRow2Col1;
            View billKeyRow2Col1 = view.findViewById(id);
            if (billKeyRow2Col1 == null) {
                break missing;
            }
            id = R.id.billKeyRow2Col2;
            View billKeyRow2Col2 = view.findViewById(id);
            if (billKeyRow2Col2 == null) {
                break missing;
            }
            id = R.id.billKeyRow2Col3;
            View billKeyRow2Col3 = view.findViewById(id);
            if (billKeyRow2Col3 == null) {
                break missing;
            }
            id = R.id.billKeyRow2Col4;
            View billKeyRow2Col4 = view.findViewById(id);
            if (billKeyRow2Col4 == null) {
                break missing;
            }
            id = R.id.billKeyRow3Col2;
            View billKeyRow3Col2 = view.findViewById(id);
            if (billKeyRow3Col2 == null) {
                break missing;
            }
            id = R.id.billKeyRow3Col3;
            View billKeyRow3Col3 = view.findViewById(id);
            if (billKeyRow3Col3 == null) {
                break missing;
            }
            id = R.id.billKeyRow3Col4;
            View billKeyRow3Col4 = view.findViewById(id);
            if (billKeyRow3Col4 == null) {
                break missing;
            }
            id = R.id.billKeyRow4Col1;
            View billKeyRow4Col1 = view.findViewById(id);
            if (billKeyRow4Col1 == null) {
                break missing;
            }
            id = R.id.billKeyRow4Col2;
            View billKeyRow4Col2 = view.findViewById(id);
            if (billKeyRow4Col2 == null) {
                break missing;
            }
            id = R.id.billKeyRow4Col3;
            View billKeyRow4Col3 = view.findViewById(id);
            if (billKeyRow4Col3 == null) {
                break missing;
            }
            id = R.id.billKeyRow4Col4;
            View billKeyRow4Col4 = view.findViewById(id);
            if (billKeyRow4Col4 == null) {
                break missing;
            }
            // The only bill cell in row 5; no column 2 to 4 ids for that row are looked up.
            id = R.id.billKeyRow5Col1;
            View billKeyRow5Col1 = view.findViewById(id);
            if (billKeyRow5Col1 == null) {
                break missing;
            }
            id = R.id.peopleKeyRow1Col1;
            View peopleKeyRow1Col1 = view.findViewById(id);
            if (peopleKeyRow1Col1 == null) {
                break missing;
            }
            id = R.id.peopleKeyRow1Col2;
            View peopleKeyRow1Col2 = view.findViewById(id);
            if (peopleKeyRow1Col2 == null) {
                break missing;
            }
            id = R.id.peopleKeyRow1Col3;
            View peopleKeyRow1Col3 = view.findViewById(id);
            if (peopleKeyRow1Col3 == null) {
                break missing;
            }
            id = R.id.peopleKeyRow1Col4;
            View peopleKeyRow1Col4 = view.findViewById(id);
            if (peopleKeyRow1Col4 == null) {
                break missing;
            }
            id = R.id.peopleKeyRow2Col1;
            View peopleKeyRow2Col1 = view.findViewById(id);
            if (peopleKeyRow2Col1 == null) {
                break missing;
            }
            id = R.id.peopleKeyRow2Col2;
            View peopleKeyRow2Col2 = view.findViewById(id);
            if (peopleKeyRow2Col2 == null) {
                break missing;
            }
            id = R.id.peopleKeyRow2Col3;
            View peopleKeyRow2Col3 = view.findViewById(id);
            if (peopleKeyRow2Col3 == null) {
                break missing;
            }
            id = R.id.peopleKeyRow2Col4;
            View peopleKeyRow2Col4 = view.findViewById(id);
            if (peopleKeyRow2Col4 == null) {
                break missing;
            }
            id = R.id.peopleKeyRow3Col2;
            View peopleKeyRow3Col2 = view.findViewById(id);
            if (peopleKeyRow3Col2 == null) {
                break missing;
            }
            id = R.id.peopleKeyRow3Col3;
            View peopleKeyRow3Col3 = view.findViewById(id);
            if (peopleKeyRow3Col3 == null) {
                break missing;
            }
            id = R.id.peopleKeyRow3Col4;
            View peopleKeyRow3Col4 = view.findViewById(id);
            if (peopleKeyRow3Col4 == null) {
                break missing;
            }
            id = R.id.peopleKeyRow4Col1;
            View peopleKeyRow4Col1 = view.findViewById(id);
            if (peopleKeyRow4Col1 == null) {
                break missing;
            }
            // The five views looked up last; a failure here means every earlier id was found.
            id = R.id.sizeAnchor;
            View sizeAnchor = view.findViewById(id);
            if (sizeAnchor == null) {
                break missing;
            }
            id = R.id.tallBox;
            View tallBox = view.findViewById(id);
            if (tallBox == null) {
                break missing;
            }
            id = R.id.cellAnchor;
            View cellAnchor = view.findViewById(id);
            if (cellAnchor == null) {
                break missing;
            }
            id = R.id.wideBox;
            View wideBox = view.findViewById(id);
            if (wideBox == null) {
                break missing;
            }
            id = R.id.sideBox;
            View sideBox = view.findViewById(id);
            if (sideBox == null) {
                break missing;
            }
            // Arguments follow the constructor's parameter order. tvTaxMode fills both its own
            // slot and the messageText slot after btnShare, and the cast of view to LinearLayout
            // throws if the layout root is another type.
            return new TipCalBinding((LinearLayout) view, bannerLayout, sharedButton, keypadToggle, modeButton1, modeButton2, modeButton4, optionLayout, billInput, peopleInput, tipInput, taxInput, spinner, spinner1, colorText1, colorText2, colorText3, colorText4, icon1, icon2, icon3, icon4, icon5, icon6, icon7, icon8, icon9, icon10, view1, view2, view3, view4, view5, view6, view7, view8, view9, view10, view11, view12, billResultLayer, peopleResultLayer, tipResultLayer, llResults, tvTaxMode, tvTotalAmount, tvTotalPerPerson, tvTipAmount, tvTipPerPerson, btnShare, tvTaxMode, billKeyRow1Col1, billKeyRow1Col2, billKeyRow1Col3, billKeyRow1Col4, billKeyRow2Col1, billKeyRow2Col2, billKeyRow2Col3, billKeyRow2Col4, billKeyRow3Col2, billKeyRow3Col3, billKeyRow3Col4, billKeyRow4Col1, billKeyRow4Col2, billKeyRow4Col3, billKeyRow4Col4, billKeyRow5Col1, peopleKeyRow1Col1, peopleKeyRow1Col2, peopleKeyRow1Col3, peopleKeyRow1Col4, peopleKeyRow2Col1, peopleKeyRow2Col2, peopleKeyRow2Col3, peopleKeyRow2Col4, peopleKeyRow3Col2, peopleKeyRow3Col3, peopleKeyRow3Col4, peopleKeyRow4Col1, sizeAnchor, tallBox, cellAnchor, wideBox, sideBox);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form, so the message names the failing view rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

/*
 * Gives the discount calculator screen typed references to the views of its layout, so the
 * screen's code reads fields instead of looking views up. The path runs inflate, then bind, then
 * the constructor: inflate builds the view hierarchy, bind resolves each required ID in a fixed
 * order, and the constructor stores the results. The first ID that cannot be found ends bind with
 * an exception naming that ID. The constructor also fills six alias fields from views it already
 * holds, so some views can be reached under two names. Every field is final and set once.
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
 * View binding of R.layout.activity_discount_cal: the discount calculator (price, discount and tax fields, results, two keypads). The discount watcher on taxField writes discountInput and the tax watcher on discountField writes taxInput, so those names stand for those fields
 */
public final class DiscountCalBinding {
    /**
     * The outermost view of the layout, which is the same object passed to bind, cast to
     * LinearLayout; getRoot returns it.
     */
    public final LinearLayout root;
    public final FrameLayout adContainer;
    public final LinearLayout pricePanel;
    public final LinearLayout taxDiscountPanel;
    /**
     * The four tabs, the eraser, the share button, keyRow and keyboardContainer are held as plain
     * View, so only View methods such as click listeners and visibility work on them without a
     * cast.
     */
    public final View taxTab;
    public final View priceTab;
    public final View discountTab;
    public final View sideTab;
    public final View eraserButton;
    public final View shareButton;
    public final ImageView equalsButton;
    public final ImageView equalsIcon;
    /**
     * The three editable fields; each one is also stored again under an alias field further down.
     */
    public final EditText taxField;
    public final EditText priceField;
    public final EditText discountField;
    public final TextView taxLabel;
    public final TextView priceLabel;
    public final TextView discountLabel;
    /**
     * The three result TextViews are separate from the input fields, so writing a result never
     * changes what the user typed.
     */
    public final TextView discountResult;
    public final TextView taxResult;
    public final TextView totalResult;
    public final View keyRow;
    public final View keyboardContainer;
    /**
     * Sixteen ImageViews bound from the IDs topIcon1 through topIcon16, each to the ID with the
     * same number. Adding or removing one means changing the field, the constructor parameter, the
     * constructor argument in bind and the lookup step together.
     */
    public final ImageView topIcon1;
    public final ImageView topIcon2;
    public final ImageView topIcon3;
    public final ImageView topIcon4;
    public final ImageView topIcon5;
    public final ImageView topIcon6;
    public final ImageView topIcon7;
    public final ImageView topIcon8;
    public final ImageView topIcon9;
    public final ImageView topIcon10;
    public final ImageView topIcon11;
    public final ImageView topIcon12;
    public final ImageView topIcon13;
    public final ImageView topIcon14;
    public final ImageView topIcon15;
    public final ImageView topIcon16;
    /**
     * Fourteen ImageViews bound the same way from the IDs bottomIcon1 through bottomIcon14, with
     * the same four places to change together.
     */
    public final ImageView bottomIcon1;
    public final ImageView bottomIcon2;
    public final ImageView bottomIcon3;
    public final ImageView bottomIcon4;
    public final ImageView bottomIcon5;
    public final ImageView bottomIcon6;
    public final ImageView bottomIcon7;
    public final ImageView bottomIcon8;
    public final ImageView bottomIcon9;
    public final ImageView bottomIcon10;
    public final ImageView bottomIcon11;
    public final ImageView bottomIcon12;
    public final ImageView bottomIcon13;
    public final ImageView bottomIcon14;
    /**
     * Neither keyboard field is a separate view: the constructor sets bottomBillKeyboard to
     * pricePanel and bottomTipKeyboard to taxDiscountPanel, so showing or hiding through either
     * name changes the same layout.
     */
    public final LinearLayout bottomBillKeyboard;
    public final LinearLayout bottomTipKeyboard;
    /**
     * The four input aliases have no constructor parameters and are copied from the field views.
     * priceInput and inputValue both hold priceField, so text set through either one appears in
     * the other.
     */
    public final EditText priceInput;
    public final EditText discountInput;
    public final EditText taxInput;
    public final EditText inputValue;

    /**
     * Takes 53 views in the order bind passes them. Many of the parameters share a type, so
     * swapping two of them still compiles and silently binds the wrong view. Keep this list and
     * the argument list in bind aligned. Nothing here checks for null, because bind has already
     * rejected any view it could not find.
     */
    public DiscountCalBinding(LinearLayout root, FrameLayout adContainer, LinearLayout pricePanel, LinearLayout taxDiscountPanel, View taxTab, View priceTab, View discountTab, View sideTab, View eraserButton, View shareButton, ImageView equalsButton, ImageView equalsIcon, EditText taxField, EditText priceField, EditText discountField, TextView taxLabel, TextView priceLabel, TextView discountLabel, TextView discountResult, TextView taxResult, TextView totalResult, View keyRow, View keyboardContainer, ImageView topIcon1, ImageView topIcon2, ImageView topIcon3, ImageView topIcon4, ImageView topIcon5, ImageView topIcon6, ImageView topIcon7, ImageView topIcon8, ImageView topIcon9, ImageView topIcon10, ImageView topIcon11, ImageView topIcon12, ImageView topIcon13, ImageView topIcon14, ImageView topIcon15, ImageView topIcon16, ImageView bottomIcon1, ImageView bottomIcon2, ImageView bottomIcon3, ImageView bottomIcon4, ImageView bottomIcon5, ImageView bottomIcon6, ImageView bottomIcon7, ImageView bottomIcon8, ImageView bottomIcon9, ImageView bottomIcon10, ImageView bottomIcon11, ImageView bottomIcon12, ImageView bottomIcon13, ImageView bottomIcon14) {
        this.root = root;
        this.adContainer = adContainer;
        this.pricePanel = pricePanel;
        this.taxDiscountPanel = taxDiscountPanel;
        this.taxTab = taxTab;
        this.priceTab = priceTab;
        this.discountTab = discountTab;
        this.sideTab = sideTab;
        this.eraserButton = eraserButton;
        this.shareButton = shareButton;
        this.equalsButton = equalsButton;
        this.equalsIcon = equalsIcon;
        this.taxField = taxField;
        this.priceField = priceField;
        this.discountField = discountField;
        this.taxLabel = taxLabel;
        this.priceLabel = priceLabel;
        this.discountLabel = discountLabel;
        this.discountResult = discountResult;
        this.taxResult = taxResult;
        this.totalResult = totalResult;
        this.keyRow = keyRow;
        this.keyboardContainer = keyboardContainer;
        this.topIcon1 = topIcon1;
        this.topIcon2 = topIcon2;
        this.topIcon3 = topIcon3;
        this.topIcon4 = topIcon4;
        this.topIcon5 = topIcon5;
        this.topIcon6 = topIcon6;
        this.topIcon7 = topIcon7;
        this.topIcon8 = topIcon8;
        this.topIcon9 = topIcon9;
        this.topIcon10 = topIcon10;
        this.topIcon11 = topIcon11;
        this.topIcon12 = topIcon12;
        this.topIcon13 = topIcon13;
        this.topIcon14 = topIcon14;
        this.topIcon15 = topIcon15;
        this.topIcon16 = topIcon16;
        this.bottomIcon1 = bottomIcon1;
        this.bottomIcon2 = bottomIcon2;
        this.bottomIcon3 = bottomIcon3;
        this.bottomIcon4 = bottomIcon4;
        this.bottomIcon5 = bottomIcon5;
        this.bottomIcon6 = bottomIcon6;
        this.bottomIcon7 = bottomIcon7;
        this.bottomIcon8 = bottomIcon8;
        this.bottomIcon9 = bottomIcon9;
        this.bottomIcon10 = bottomIcon10;
        this.bottomIcon11 = bottomIcon11;
        this.bottomIcon12 = bottomIcon12;
        this.bottomIcon13 = bottomIcon13;
        this.bottomIcon14 = bottomIcon14;
        // The aliases are assigned from parameters that are already stored, with no new lookup, so
        // each alias is always the same object as its source.
        this.bottomBillKeyboard = pricePanel;
        this.bottomTipKeyboard = taxDiscountPanel;
        this.priceInput = priceField;
        this.discountInput = taxField;
        this.taxInput = discountField;
        this.inputValue = priceField;
    }

    /**
     * Returns the root stored at construction, never a view looked up again.
     */
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attaching. With a null parent, Android does not apply the
     * root's layout_* attributes until a caller adds the view to a container.
     */
    public static DiscountCalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes false for attaching, even when the parent is given. The parent still
     * lets the root's layout parameters be built, and adding the view is done by hand below. When
     * attachToParent is true, parent must not be null, or parent.addView throws
     * NullPointerException.
     */
    public static DiscountCalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_discount_cal, parent, false);
        // The view is added before bind runs, so if bind then throws for a missing ID, the view
        // has already been added to parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up every required view inside the labeled block. Any lookup that returns null breaks
     * out of the block to the throw at the end. The block returns only when all 52 child lookups
     * succeed.
     */
    public static DiscountCalBinding bind(View view) {
        // Holds the ID of the most recent lookup. When a lookup fails, break missing leaves the
        // block with this value unchanged, so the exception names the view that was absent. For
        // example, if taxField is missing, the steps through equalsIcon succeed, id is then
        // R.id.taxField, and the message ends with that ID's resource name.
        int id;
        missing: {
            // The lookups run in this fixed order, so when several IDs are missing, only the first
            // one in this sequence is reported.
            id = R.id.adContainer;
            FrameLayout adContainer = view.findViewById(id);
            if (adContainer == null) {
                break missing;
            }
            id = R.id.pricePanel;
            LinearLayout pricePanel = view.findViewById(id);
            if (pricePanel == null) {
                break missing;
            }
            id = R.id.taxDiscountPanel;
            LinearLayout taxDiscountPanel = view.findViewById(id);
            if (taxDiscountPanel == null) {
                break missing;
            }
            id = R.id.taxTab;
            View taxTab = view.findViewById(id);
            if (taxTab == null) {
                break missing;
            }
            id = R.id.priceTab;
            View priceTab = view.findViewById(id);
            if (priceTab == null) {
                break missing;
            }
            id = R.id.discountTab;
            View discountTab = view.findViewById(id);
            if (discountTab == null) {
                break missing;
            }
            id = R.id.sideTab;
            View sideTab = view.findViewById(id);
            if (sideTab == null) {
                break missing;
            }
            id = R.id.eraserButton;
            View eraserButton = view.findViewById(id);
            if (eraserButton == null) {
                break missing;
            }
            id = R.id.shareButton;
            View shareButton = view.findViewById(id);
            if (shareButton == null) {
                break missing;
            }
            id = R.id.equalsButton;
            ImageView equalsButton = view.findViewById(id);
            if (equalsButton == null) {
                break missing;
            }
            id = R.id.equalsIcon;
            ImageView equalsIcon = view.findViewById(id);
            if (equalsIcon == null) {
                break missing;
            }
            // The three EditText lookups return the raw field views; the aliases are built from
            // them later in the constructor and need no lookups of their own.
            id = R.id.taxField;
            EditText taxField = view.findViewById(id);
            if (taxField == null) {
                break missing;
            }
            id = R.id.priceField;
            EditText priceField = view.findViewById(id);
            if (priceField == null) {
                break missing;
            }
            id = R.id.discountField;
            EditText discountField = view.findViewById(id);
            if (discountField == null) {
                break missing;
            }
            id = R.id.taxLabel;
            TextView taxLabel = view.findViewById(id);
            if (taxLabel == null) {
                break missing;
            }
            id = R.id.priceLabel;
            TextView priceLabel = view.findViewById(id);
            if (priceLabel == null) {
                break missing;
            }
            id = R.id.discountLabel;
            TextView discountLabel = view.findViewById(id);
            if (discountLabel == null) {
                break missing;
            }
            id = R.id.discountResult;
            TextView discountResult = view.findViewById(id);
            if (discountResult == null) {
                break missing;
            }
            id = R.id.taxResult;
            TextView taxResult = view.findViewById(id);
            if (taxResult == null) {
                break missing;
            }
            id = R.id.totalResult;
            TextView totalResult = view.findViewById(id);
            if (totalResult == null) {
                break missing;
            }
            id = R.id.keyRow;
            View keyRow = view.findViewById(id);
            if (keyRow == null) {
                break missing;
            }
            id = R.id.keyboardContainer;
            View keyboardContainer = view.findViewById(id);
            if (keyboardContainer == null) {
                break missing;
            }
            // The sixteen top and fourteen bottom icon lookups use the same null check as every
            // other step. A layout that omits any single numbered icon fails here even if the rest
            // are present.
            id = R.id.topIcon1;
            ImageView topIcon1 = view.findViewById(id);
            if (topIcon1 == null) {
                break missing;
            }
            id = R.id.topIcon2;
            ImageView topIcon2 = view.findViewById(id);
            if (topIcon2 == null) {
                break missing;
            }
            id = R.id.topIcon3;
            ImageView topIcon3 = view.findViewById(id);
            if (topIcon3 == null) {
                break missing;
            }
            id = R.id.topIcon4;
            ImageView topIcon4 = view.findViewById(id);
            if (topIcon4 == null) {
                break missing;
            }
            id = R.id.topIcon5;
            ImageView topIcon5 = view.findViewById(id);
            if (topIcon5 == null) {
                break missing;
            }
            id = R.id.topIcon6;
            ImageView topIcon6 = view.findViewById(id);
            if (topIcon6 == null) {
                break missing;
            }
            id = R.id.topIcon7;
            ImageView topIcon7 = view.findViewById(id);
            if (topIcon7 == null) {
                break missing;
            }
            id = R.id.topIcon8;
            ImageView topIcon8 = view.findViewById(id);
            if (topIcon8 == null) {
                break missing;
            }
            id = R.id.topIcon9;
            ImageView topIcon9 = view.findViewById(id);
            if (topIcon9 == null) {
                break missing;
            }
            id = R.id.topIcon10;
            ImageView topIcon10 = view.findViewById(id);
            if (topIcon10 == null) {
                break missing;
            }
            id = R.id.topIcon11;
            ImageView topIcon11 = view.findViewById(id);
            if (topIcon11 == null) {
                break missing;
            }
            id = R.id.topIcon12;
            ImageView topIcon12 = view.findViewById(id);
            if (topIcon12 == null) {
                break missing;
            }
            id = R.id.topIcon13;
            ImageView topIcon13 = view.findViewById(id);
            if (topIcon13 == null) {
                break missing;
            }
            id = R.id.topIcon14;
            ImageView topIcon14 = view.findViewById(id);
            if (topIcon14 == null) {
                break missing;
            }
            id = R.id.topIcon15;
            ImageView topIcon15 = view.findViewById(id);
            if (topIcon15 == null) {
                break missing;
            }
            id = R.id.topIcon16;
            ImageView topIcon16 = view.findViewById(id);
            if (topIcon16 == null) {
                break missing;
            }
            id = R.id.bottomIcon1;
            ImageView bottomIcon1 = view.findViewById(id);
            if (bottomIcon1 == null) {
                break missing;
            }
            id = R.id.bottomIcon2;
            ImageView bottomIcon2 = view.findViewById(id);
            if (bottomIcon2 == null) {
                break missing;
            }
            id = R.id.bottomIcon3;
            ImageView bottomIcon3 = view.findViewById(id);
            if (bottomIcon3 == null) {
                break missing;
            }
            id = R.id.bottomIcon4;
            ImageView bottomIcon4 = view.findViewById(id);
            if (bottomIcon4 == null) {
                break missing;
            }
            id = R.id.bottomIcon5;
            ImageView bottomIcon5 = view.findViewById(id);
            if (bottomIcon5 == null) {
                break missing;
            }
            id = R.id.bottomIcon6;
            ImageView bottomIcon6 = view.findViewById(id);
            if (bottomIcon6 == null) {
                break missing;
            }
            id = R.id.bottomIcon7;
            ImageView bottomIcon7 = view.findViewById(id);
            if (bottomIcon7 == null) {
                break missing;
            }
            id = R.id.bottomIcon8;
            ImageView bottomIcon8 = view.findViewById(id);
            if (bottomIcon8 == null) {
                break missing;
            }
            id = R.id.bottomIcon9;
            ImageView bottomIcon9 = view.findViewById(id);
            if (bottomIcon9 == null) {
                break missing;
            }
            id = R.id.bottomIcon10;
            ImageView bottomIcon10 = view.findViewById(id);
            if (bottomIcon10 == null) {
                break missing;
            }
            id = R.id.bottomIcon11;
            ImageView bottomIcon11 = view.findViewById(id);
            if (bottomIcon11 == null) {
                break missing;
            }
            id = R.id.bottomIcon12;
            ImageView bottomIcon12 = view.findViewById(id);
            if (bottomIcon12 == null) {
                break missing;
            }
            id = R.id.bottomIcon13;
            ImageView bottomIcon13 = view.findViewById(id);
            if (bottomIcon13 == null) {
                break missing;
            }
            id = R.id.bottomIcon14;
            ImageView bottomIcon14 = view.findViewById(id);
            if (bottomIcon14 == null) {
                break missing;
            }
            // The root is cast, not looked up, so a layout whose root is not a LinearLayout throws
            // ClassCastException here, and only after all the child lookups have passed.
            return new DiscountCalBinding((LinearLayout) view, adContainer, pricePanel, taxDiscountPanel, taxTab, priceTab, discountTab, sideTab, eraserButton, shareButton, equalsButton, equalsIcon, taxField, priceField, discountField, taxLabel, priceLabel, discountLabel, discountResult, taxResult, totalResult, keyRow, keyboardContainer, topIcon1, topIcon2, topIcon3, topIcon4, topIcon5, topIcon6, topIcon7, topIcon8, topIcon9, topIcon10, topIcon11, topIcon12, topIcon13, topIcon14, topIcon15, topIcon16, bottomIcon1, bottomIcon2, bottomIcon3, bottomIcon4, bottomIcon5, bottomIcon6, bottomIcon7, bottomIcon8, bottomIcon9, bottomIcon10, bottomIcon11, bottomIcon12, bottomIcon13, bottomIcon14);
        }
        // This line is reached only through break missing. getResourceName turns the int ID into
        // its package:type/name form, so the message gives a readable ID instead of a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

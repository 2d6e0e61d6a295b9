/*
 * Routes each click on the discount calculator screen to one of several behaviors, chosen by the
 * action number fixed at construction. Actions 1 to 6 set the activity's currentField and swap
 * which of its two bottom keyboards is shown. Action 0 goes back, action 7 opens a centered color
 * dialog, and any other number runs the calculation. The calculation reads the price, tax and
 * discount inputs, derives the discount, tax and total, writes them to the result views in the
 * chosen grouping style, and hands the ungrouped strings to the share button. All state lives on
 * the activity; this listener only holds a reference to it.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import app.binding.DiscountCalBinding;
import app.calendar.DialogDismissListener;
import adapter.DispatchingClickListener;
import bridge.DialogConfirmBinding;
import com.simple.easycalc.decimal.calculator.activity.DiscountCalActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Arrays;
import java.util.Locale;

public final class DiscountClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 7 have their own cases, and every other value, including
     * negatives, falls through to the calculation.
     */
    public final int action;
    /**
     * Host screen whose binding, current field, color choice and separator setting the branches
     * read or write.
     */
    public final DiscountCalActivity activity;

    public DiscountClickListener(DiscountCalActivity discountCalActivity, int i) {
        this.action = i;
        this.activity = discountCalActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DiscountCalActivity discountCalActivity = this.activity;
        // Every binding read below throws UninitializedPropertyAccessException when the activity
        // has not yet set binding, so these clicks only work once the screen's views are bound;
        // the throw null after each check is never reached.
        switch (this.action) {
            case 0:
                int i = DiscountCalActivity.NO_VALUE;
                // Back navigation is left entirely to the activity.
                discountCalActivity.onBackPressed();
                return;
            case 1:
                // Actions 1 and 4 are identical. They target the tax field and, like the discount
                // actions 3 and 6, use the tip keyboard.
                discountCalActivity.currentField = "Tax";
                // Key sizing is called before the keyboards are swapped; the Bottom variant goes
                // with the tip keyboard and the Top variant with the bill keyboard.
                discountCalActivity.sizeKeyWidthsBottom();
                DiscountCalBinding discountCalBinding = discountCalActivity.binding;
                if (discountCalBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The other keyboard is set to GONE before this one is made VISIBLE, so after a
                // tap only one of the two occupies the bottom area.
                discountCalBinding.bottomBillKeyboard.setVisibility(8);
                DiscountCalBinding discountCalBinding2 = discountCalActivity.binding;
                if (discountCalBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                discountCalBinding2.bottomTipKeyboard.setVisibility(0);
                DiscountCalBinding discountCalBinding3 = discountCalActivity.binding;
                if (discountCalBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout llBottomTipKeyboard = discountCalBinding3.bottomTipKeyboard;
                Intrinsics.checkNotNullExpressionValue(llBottomTipKeyboard, "llBottomTipKeyboard");
                // Only the keyboard that has just become visible is animated.
                discountCalActivity.animateLinearLayout(llBottomTipKeyboard);
                return;
            case 2:
                // Price entry uses the bill keyboard, the reverse of the tax and discount cases.
                discountCalActivity.currentField = "Price";
                discountCalActivity.sizeKeyWidthsTop();
                DiscountCalBinding discountCalBinding4 = discountCalActivity.binding;
                if (discountCalBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                discountCalBinding4.bottomTipKeyboard.setVisibility(8);
                DiscountCalBinding discountCalBinding5 = discountCalActivity.binding;
                if (discountCalBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                discountCalBinding5.bottomBillKeyboard.setVisibility(0);
                DiscountCalBinding discountCalBinding6 = discountCalActivity.binding;
                if (discountCalBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout llBottomBillKeyboard = discountCalBinding6.bottomBillKeyboard;
                Intrinsics.checkNotNullExpressionValue(llBottomBillKeyboard, "llBottomBillKeyboard");
                discountCalActivity.animateLinearLayout(llBottomBillKeyboard);
                return;
            case 3:
                discountCalActivity.currentField = "Discount";
                discountCalActivity.sizeKeyWidthsBottom();
                DiscountCalBinding discountCalBinding7 = discountCalActivity.binding;
                if (discountCalBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                discountCalBinding7.bottomBillKeyboard.setVisibility(8);
                DiscountCalBinding discountCalBinding8 = discountCalActivity.binding;
                if (discountCalBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                discountCalBinding8.bottomTipKeyboard.setVisibility(0);
                DiscountCalBinding discountCalBinding9 = discountCalActivity.binding;
                if (discountCalBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout llBottomTipKeyboard4 = discountCalBinding9.bottomTipKeyboard;
                Intrinsics.checkNotNullExpressionValue(llBottomTipKeyboard4, "llBottomTipKeyboard");
                discountCalActivity.animateLinearLayout(llBottomTipKeyboard4);
                return;
            // Same steps as action 1.
            case 4:
                discountCalActivity.currentField = "Tax";
                discountCalActivity.sizeKeyWidthsBottom();
                DiscountCalBinding discountCalBinding10 = discountCalActivity.binding;
                if (discountCalBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                discountCalBinding10.bottomBillKeyboard.setVisibility(8);
                DiscountCalBinding discountCalBinding11 = discountCalActivity.binding;
                if (discountCalBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                discountCalBinding11.bottomTipKeyboard.setVisibility(0);
                DiscountCalBinding discountCalBinding12 = discountCalActivity.binding;
                if (discountCalBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout llBottomTipKeyboard2 = discountCalBinding12.bottomTipKeyboard;
                Intrinsics.checkNotNullExpressionValue(llBottomTipKeyboard2, "llBottomTipKeyboard");
                discountCalActivity.animateLinearLayout(llBottomTipKeyboard2);
                return;
            // Same steps as action 2.
            case 5:
                discountCalActivity.currentField = "Price";
                discountCalActivity.sizeKeyWidthsTop();
                DiscountCalBinding discountCalBinding13 = discountCalActivity.binding;
                if (discountCalBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                discountCalBinding13.bottomTipKeyboard.setVisibility(8);
                DiscountCalBinding discountCalBinding14 = discountCalActivity.binding;
                if (discountCalBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                discountCalBinding14.bottomBillKeyboard.setVisibility(0);
                DiscountCalBinding discountCalBinding15 = discountCalActivity.binding;
                if (discountCalBinding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout llBottomBillKeyboard2 = discountCalBinding15.bottomBillKeyboard;
                Intrinsics.checkNotNullExpressionValue(llBottomBillKeyboard2, "llBottomBillKeyboard");
                discountCalActivity.animateLinearLayout(llBottomBillKeyboard2);
                return;
            // Same steps as action 3.
            case 6:
                discountCalActivity.currentField = "Discount";
                discountCalActivity.sizeKeyWidthsBottom();
                DiscountCalBinding discountCalBinding16 = discountCalActivity.binding;
                if (discountCalBinding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                discountCalBinding16.bottomBillKeyboard.setVisibility(8);
                DiscountCalBinding discountCalBinding17 = discountCalActivity.binding;
                if (discountCalBinding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                discountCalBinding17.bottomTipKeyboard.setVisibility(0);
                DiscountCalBinding discountCalBinding18 = discountCalActivity.binding;
                if (discountCalBinding18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout llBottomTipKeyboard3 = discountCalBinding18.bottomTipKeyboard;
                Intrinsics.checkNotNullExpressionValue(llBottomTipKeyboard3, "llBottomTipKeyboard");
                discountCalActivity.animateLinearLayout(llBottomTipKeyboard3);
                return;
            case 7:
                int i2 = DiscountCalActivity.NO_VALUE;
                // A fresh dialog and layout are built on every tap; nothing is kept between
                // clicks.
                DialogConfirmBinding inflate = DialogConfirmBinding.inflate(LayoutInflater.from(discountCalActivity));
                Dialog dialog = new Dialog(discountCalActivity);
                dialog.setContentView((LinearLayout) inflate.root);
                Window window = dialog.getWindow();
                if (window != null) {
                    // The width is 90% of the screen width in pixels, truncated to an int, so a
                    // 1080-pixel-wide screen gives 972. The value -2 is WRAP_CONTENT for the
                    // height, and gravity 17 is Gravity.CENTER.
                    window.setLayout((int) (discountCalActivity.getResources().getDisplayMetrics().widthPixels * 0.9d), -2);
                    window.setGravity(17);
                }
                Window window2 = dialog.getWindow();
                Intrinsics.checkNotNull(window2);
                // Clears the default window background so only the inflated layout is drawn.
                window2.setBackgroundDrawableResource(android.R.color.transparent);
                // Both a back press and a tap outside the dialog dismiss it.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                View view2 = (TextView) inflate.colorView;
                View view3 = (LinearLayout) inflate.dismissButton;
                // A selectedColor of -1 means no choice has been made, and the color view keeps
                // its layout tint. Any other value is treated as a color resource id and resolved
                // through the activity's resources.
                if (discountCalActivity.selectedColor != -1) {
                    ColorStateList valueOf = ColorStateList.valueOf(discountCalActivity.getResources().getColor(discountCalActivity.selectedColor));
                    ViewCompat.setBackgroundTintList(view2, valueOf);
                }
                // The dismiss row gets a listener that holds only the dialog. The color view's
                // listener gets both the dialog and the activity.
                view3.setOnClickListener(new DialogDismissListener(dialog, 10));
                view2.setOnClickListener(new DispatchingClickListener(18, dialog, discountCalActivity));
                dialog.show();
                return;
            default:
                DiscountCalActivity discountCalActivity2 = this.activity;
                DiscountCalBinding discountCalBinding19 = discountCalActivity2.binding;
                if (discountCalBinding19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // These are the raw texts of the three inputs; only the price is cleaned of
                // grouping marks below.
                String priceText = String.valueOf(discountCalBinding19.priceInput.getText());
                DiscountCalBinding discountCalBinding20 = discountCalActivity2.binding;
                if (discountCalBinding20 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String taxText = String.valueOf(discountCalBinding20.taxInput.getText());
                DiscountCalBinding discountCalBinding21 = discountCalActivity2.binding;
                if (discountCalBinding21 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String discountText = String.valueOf(discountCalBinding21.discountInput.getText());
                // Commas and apostrophes are removed from the price, so a grouped entry such as
                // "1,234.50" parses as 1234.50. The tax and discount texts are not cleaned, so a
                // grouped value in either of them fails parsing and shows the parse-error toast.
                String price = StringsKt.replace(StringsKt.replace(priceText, ",", "", false), "'", "", false);
                // Emptiness is checked after cleaning, so a price made only of grouping marks,
                // such as ",", also counts as missing. That shows the missing-input toast without
                // touching the keyboards.
                if (price.length() == 0 || taxText.length() == 0 || discountText.length() == 0) {
                    DiscountCalActivity.showToast(discountCalActivity2, 2131952011);
                    return;
                }
                DiscountCalBinding discountCalBinding22 = discountCalActivity2.binding;
                if (discountCalBinding22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Both keyboards are hidden before parsing, so they stay hidden even when parsing
                // or the range check fails.
                discountCalBinding22.bottomBillKeyboard.setVisibility(8);
                DiscountCalBinding discountCalBinding23 = discountCalActivity2.binding;
                if (discountCalBinding23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                discountCalBinding23.bottomTipKeyboard.setVisibility(8);
                double parseDouble;
                double parseDouble2;
                double parseDouble3;
                try {
                    // Any text that Double.parseDouble rejects ends the click with a toast, and no
                    // result view is changed.
                    parseDouble = Double.parseDouble(price);
                    parseDouble2 = Double.parseDouble(taxText);
                    parseDouble3 = Double.parseDouble(discountText);
                } catch (NumberFormatException unused) {
                    DiscountCalActivity.showToast(discountCalActivity2, 2131951828);
                    return;
                }
                // Only an upper limit is applied: tax and discount must each be at most 99.99.
                // Otherwise the toast at the end is shown and the results keep their previous
                // text.
                if (!(parseDouble2 > 99.99d) && !(parseDouble3 > 99.99d)) {
                    // The discount is taken from the price, the tax from the discounted price, and
                    // the total is the discounted price plus tax. For price 200, discount 25 and
                    // tax 10, the discount is 50, the discounted price 150, the tax 15 and the
                    // total 165, shown as "50.00", "15.00" and "165.00".
                    double d = (parseDouble3 / 100) * parseDouble;
                    double d2 = parseDouble - d;
                    double d3 = (parseDouble2 / 100) * d2;
                    // Values are rounded to two decimals with a dot as the decimal mark, which
                    // the separator helpers expect in any language.
                    String format = String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1));
                    String format2 = String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(d3)}, 1));
                    // The total is rounded from unrounded parts, so it can differ by a cent from
                    // the shown figures. For price 10, discount 33.33 and tax 10, the shown
                    // discount is "3.33", the tax "0.67" and the total "7.33", not 10 - 3.33 +
                    // 0.67 = 7.34.
                    String format3 = String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(d2 + d3)}, 1));
                    // The separator setting picks the grouping helper; any value other than the
                    // two recognised strings shows the plain two-decimal text.
                    if (discountCalActivity2.numberSeparator.equals("1,234")) {
                        DiscountCalBinding discountCalBinding24 = discountCalActivity2.binding;
                        if (discountCalBinding24 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        discountCalBinding24.discountResult.setText(discountCalActivity2.formatCommas(format));
                        DiscountCalBinding discountCalBinding25 = discountCalActivity2.binding;
                        if (discountCalBinding25 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        discountCalBinding25.taxResult.setText(discountCalActivity2.formatCommas(format2));
                        DiscountCalBinding discountCalBinding26 = discountCalActivity2.binding;
                        if (discountCalBinding26 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        discountCalBinding26.totalResult.setText(discountCalActivity2.formatCommas(format3));
                    } else if (discountCalActivity2.numberSeparator.equals("1'234")) {
                        DiscountCalBinding discountCalBinding27 = discountCalActivity2.binding;
                        if (discountCalBinding27 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        discountCalBinding27.discountResult.setText(discountCalActivity2.formatApostrophes(format));
                        DiscountCalBinding discountCalBinding28 = discountCalActivity2.binding;
                        if (discountCalBinding28 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        discountCalBinding28.taxResult.setText(discountCalActivity2.formatApostrophes(format2));
                        DiscountCalBinding discountCalBinding29 = discountCalActivity2.binding;
                        if (discountCalBinding29 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        discountCalBinding29.totalResult.setText(discountCalActivity2.formatApostrophes(format3));
                    } else {
                        DiscountCalBinding discountCalBinding30 = discountCalActivity2.binding;
                        if (discountCalBinding30 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        discountCalBinding30.discountResult.setText(format);
                        DiscountCalBinding discountCalBinding31 = discountCalActivity2.binding;
                        if (discountCalBinding31 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        discountCalBinding31.taxResult.setText(format2);
                        DiscountCalBinding discountCalBinding32 = discountCalActivity2.binding;
                        if (discountCalBinding32 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        discountCalBinding32.totalResult.setText(format3);
                    }
                    DiscountCalBinding discountCalBinding33 = discountCalActivity2.binding;
                    if (discountCalBinding33 != null) {
                        // The share listener is replaced on each successful calculation and
                        // receives the ungrouped strings, whatever separator is chosen. A failed
                        // calculation leaves the previous listener in place.
                        discountCalBinding33.shareButton.setOnClickListener(new DispatchClickListener(discountCalActivity2, format, format2, format3, 0));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Reached only when tax or discount exceeds 99.99.
                DiscountCalActivity.showToast(discountCalActivity2, 2131952003);
                return;
        }
    }
}

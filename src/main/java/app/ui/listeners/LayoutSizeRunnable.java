/*
 * Sizes the keyboard container of either the discount or the loan calculator screen from the
 * height of its key row. Mode 0 casts the activity to DiscountCalActivity and any other mode casts
 * it to LoanCalActivity, so the mode and activity passed in must match or the cast throws
 * ClassCastException. Both branches apply the same width, height and margin rules, then set the
 * params back on the container.
 */
package app.ui.listeners;

import android.view.ViewGroup;

import app.binding.DiscountCalBinding;
import app.binding.LoanCalBinding;
import com.simple.easycalc.decimal.calculator.activity.BaseActivity;
import com.simple.easycalc.decimal.calculator.activity.DiscountCalActivity;
import com.simple.easycalc.decimal.calculator.activity.LoanCalActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutSizeRunnable implements Runnable {
    public final int mode;
    public final BaseActivity activity;
    public final int width;
    public final int margin;

    /**
     * The argument order is activity, width, margin, mode; width and margin are pixel values
     * written straight into the layout params.
     */
    public LayoutSizeRunnable(BaseActivity baseActivity, int i, int i2, int i3) {
        this.mode = i3;
        this.activity = baseActivity;
        this.width = i;
        this.margin = i2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                DiscountCalActivity discountCalActivity = (DiscountCalActivity) this.activity;
                DiscountCalBinding discountCalBinding = discountCalActivity.binding;
                if (discountCalBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The container is made two key rows tall plus 8 pixels, so a 120-pixel row gives
                // 248. getHeight() is 0 until the row has been laid out, so running earlier yields
                // a height of just 8.
                int height = discountCalBinding.keyRow.getHeight() * 2;
                DiscountCalBinding discountCalBinding2 = discountCalActivity.binding;
                if (discountCalBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewGroup.LayoutParams layoutParams2 = discountCalBinding2.keyboardContainer.getLayoutParams();
                layoutParams2.width = this.width;
                layoutParams2.height = height + 8;
                // The same margin goes on all four sides, and only when the params type supports
                // margins; otherwise only width and height change.
                if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                    int i = this.margin;
                    ((ViewGroup.MarginLayoutParams) layoutParams2).setMargins(i, i, i, i);
                }
                DiscountCalBinding discountCalBinding3 = discountCalActivity.binding;
                if (discountCalBinding3 != null) {
                    // Writing the params back makes the view request a new layout; changing the
                    // fields alone would not resize it.
                    discountCalBinding3.keyboardContainer.setLayoutParams(layoutParams2);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                // Same steps as mode 0, on the loan screen's binding.
                LoanCalActivity loanCalActivity = (LoanCalActivity) this.activity;
                LoanCalBinding loanCalBinding = loanCalActivity.binding;
                if (loanCalBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int height2 = loanCalBinding.keyRow.getHeight() * 2;
                LoanCalBinding loanCalBinding2 = loanCalActivity.binding;
                if (loanCalBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewGroup.LayoutParams layoutParams3 = loanCalBinding2.keyboardContainer.getLayoutParams();
                layoutParams3.width = this.width;
                layoutParams3.height = height2 + 8;
                if (layoutParams3 instanceof ViewGroup.MarginLayoutParams) {
                    int i2 = this.margin;
                    ((ViewGroup.MarginLayoutParams) layoutParams3).setMargins(i2, i2, i2, i2);
                }
                LoanCalBinding loanCalBinding3 = loanCalActivity.binding;
                if (loanCalBinding3 != null) {
                    loanCalBinding3.keyboardContainer.setLayoutParams(layoutParams3);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}

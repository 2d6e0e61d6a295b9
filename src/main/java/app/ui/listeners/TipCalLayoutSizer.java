/*
 * Sizes boxes on the tip calculator screen from the measured size of an anchor view, setting
 * widths, heights and margins in pixels. Variant 0 sizes `tallBox` from `sizeAnchor`. Any other
 * variant sizes `wideBox` and `sideBox` from `cellAnchor`. It reads `getHeight`/`getWidth`, which
 * are 0 until the anchors have been laid out, so it has to run after layout; run earlier, the
 * boxes get only the fixed pixel terms.
 */
package app.ui.listeners;

import android.view.ViewGroup;

import app.binding.TipCalBinding;

import com.simple.easycalc.decimal.calculator.activity.TipCalActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TipCalLayoutSizer implements Runnable {
    public final TipCalActivity activity;
    /**
     * In variant 0 this adds to the box width. In the other variant it is the margin on every side
     * of both boxes.
     */
    public final int size;
    /**
     * In variant 0 this is the margin on every side. In the other variant it adds to `sideBox`'s
     * width.
     */
    public final int margin;
    public final int variant;

    public TipCalLayoutSizer(TipCalActivity activity, int size, int margin, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.size = size;
        this.margin = margin;
    }

    @Override
    public void run() {
        TipCalActivity activity = this.activity;
        switch (variant) {
            case 0: {
                TipCalBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int height = binding.sizeAnchor.getHeight();

                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewGroup.LayoutParams layoutParams = binding.tallBox.getLayoutParams();
                // Example: with size 100 and an anchor 50 pixels tall, `tallBox` becomes 105 wide
                // and 108 tall.
                layoutParams.width = size + 5;
                layoutParams.height = (height * 2) + 8;

                // Margins are set only when the parent gives margin-capable params; otherwise just
                // the width and height change.
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    marginLayoutParams.setMargins(margin, margin, margin, margin);
                }

                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Changing the params object alone does not trigger a new layout.
                // `setLayoutParams` is what makes the new size take effect.
                binding.tallBox.setLayoutParams(layoutParams);
                return;
            }

            default: {
                TipCalBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int height = binding.cellAnchor.getHeight();

                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int width = binding.cellAnchor.getWidth();

                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewGroup.LayoutParams layoutParams = binding.wideBox.getLayoutParams();
                // Example: a 120×60 cell makes `wideBox` 248 wide and 60 tall, twice the cell
                // width plus 8, at the cell's own height.
                layoutParams.width = (width * 2) + 8;
                layoutParams.height = height;

                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(size, size, size, size);
                }

                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.wideBox.setLayoutParams(layoutParams);

                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewGroup.LayoutParams sideParams = binding.sideBox.getLayoutParams();
                // Example: with margin 40 and the 60-pixel cell, `sideBox` becomes 45 wide and 128
                // tall, the same two-cells-plus-8 height as variant 0's box.
                sideParams.width = margin + 5;
                sideParams.height = (height * 2) + 8;

                if (sideParams instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) sideParams).setMargins(size, size, size, size);
                }

                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.sideBox.setLayoutParams(sideParams);
                return;
            }
        }
    }
}

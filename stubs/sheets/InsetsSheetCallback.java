package sheets;

import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Stand-in for Material's BottomSheetDialog edge-to-edge callback (private in the real class; used
 * by the tree's HistoryItemHolder): while the sheet reaches under the status bar, its top padding
 * grows by the part that is covered, so its content stays below the bar.
 */
public final class InsetsSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    private final View sheet;
    private final WindowInsetsCompat insets;
    private final int paddingTop;
    private Window window;

    public InsetsSheetCallback(View sheet, WindowInsetsCompat insets) {
        this.sheet = sheet;
        this.insets = insets;
        this.paddingTop = sheet.getPaddingTop();
    }

    public void attachWindow(Window window) {
        this.window = window;
        setPaddingForPosition(sheet);
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        setPaddingForPosition(bottomSheet);
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        setPaddingForPosition(bottomSheet);
    }

    /**
     * Only the padding changes here; the real callback also switches the status bar icons light or
     * dark.
     */
    private void setPaddingForPosition(View bottomSheet) {
        int insetTop = insets.getSystemWindowInsetTop();
        int covered = insetTop - bottomSheet.getTop();
        int top = window != null && covered > 0 ? paddingTop + covered : paddingTop;
        if (bottomSheet.getPaddingTop() != top) {
            bottomSheet.setPadding(bottomSheet.getPaddingLeft(), top, bottomSheet.getPaddingRight(), bottomSheet.getPaddingBottom());
        }
    }
}

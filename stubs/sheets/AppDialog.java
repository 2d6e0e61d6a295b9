package sheets;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Stand-in for Material's BottomSheetDialog as the tree's HistoryItemHolder reaches into it (its
 * edge-to-edge callback, behavior and sheet container are private in the real class): a
 * BottomSheetDialog that keeps them in public fields once its content is set.
 */
public class AppDialog extends BottomSheetDialog {
    /**
     * Stays null in this stub; the real dialog creates it when insets arrive.
     */
    public InsetsSheetCallback insetsCallback;
    public BottomSheetBehavior behavior;
    public FrameLayout sheetContainer;

    public AppDialog(Context context) {
        super(context);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        behavior = getBehavior();
        sheetContainer = findViewById(R.id.design_bottom_sheet);
    }
}

/*
 * Click handler for ThemeActivity. Mode 0 acts as a back button by calling onBackPressed. Any
 * other mode hides the view held in the binding's fourth field and stores NewHintSetTheme as false
 * in AppPrefs.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import com.simple.easycalc.decimal.calculator.activity.ThemeActivity;

import holders.RowHolder;
import io.AppPrefs;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeClickListener implements View.OnClickListener {

    public final int mode;
    public final ThemeActivity activity;

    public ThemeClickListener(ThemeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;

    }

    @Override
    public final void onClick(View view) {
        ThemeActivity activity = this.activity;
        switch (mode) {
            case 0: {
                int i = ThemeActivity.DEFAULT_FLAGS;
                activity.onBackPressed();
                break;
            }
            default: {
                // The activity's binding must be set before the click, or the
                // uninitialized-property exception is thrown and nothing is hidden.
                RowHolder binding = activity.binding;

                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((RelativeLayout) binding.fourth).setVisibility(View.GONE);
                SharedPreferences.Editor editor = AppPrefs.editor;

                if (editor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editor");
                    throw null;
                }
                // The put and the apply both go through AppPrefs.editor; apply updates the
                // in-memory preferences at once and writes to disk in the background, so the click
                // does not block.
                editor.putBoolean("NewHintSetTheme", false);
                SharedPreferences.Editor editor2 = AppPrefs.editor;

                if (editor2 != null) {
                    editor2.apply();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("editor");
                    throw null;
                }
            }
        }
    }

}

/*
 * Click listener that ignores every click: mode 0 and every other mode each read one static field
 * into an unused local and return, so no mode triggers any action.
 */
package app.tasks;

import android.view.View;

import com.simple.easycalc.decimal.calculator.Notes.activity.ImageActivity;
import com.simple.easycalc.decimal.calculator.activity.GenSettingActivity;

public final class NoOpClickListener implements View.OnClickListener {
    public final int mode;

    public NoOpClickListener(int i) {
        this.mode = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                int i = ImageActivity.DEFAULT_POSITION;
                return;
            }
            default: {
                int i2 = GenSettingActivity.DEFAULT_FLAG;
                return;
            }
        }
    }
}

/*
 * Confirms a settings picker dialog by saving the value in the shared holder to the given
 * preferences and then closing the dialog. `variant` picks the key: 0 writes "dec_num", and any
 * other value writes "cal_numSep". A null value skips the write, but the dialog is still
 * dismissed.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.simple.easycalc.decimal.calculator.activity.CalSettingActivity;
import com.simple.easycalc.decimal.calculator.activity.GenSettingActivity;

import app.common.SettingValueHolder;

public final class PickerConfirmClickListener implements View.OnClickListener {
    /**
     * Holds the same instance the picker rows update, so the value saved is whatever the user last
     * chose. A non-String value throws `ClassCastException` at the cast in `onClick`.
     */
    public final SettingValueHolder holder;
    public final Dialog dialog;
    public final SharedPreferences preferences;
    public final int variant;

    public PickerConfirmClickListener(SettingValueHolder holder, Dialog dialog, SharedPreferences preferences, int variant) {
        this.variant = variant;
        this.holder = holder;
        this.dialog = dialog;
        this.preferences = preferences;
    }

    @Override
    public void onClick(View view) {
        switch (variant) {
            case 0:
                int i = CalSettingActivity.DEFAULT_FLAG;
                String t = (String) holder.value;
                if (t != null) {
                    // `apply` saves asynchronously, so code that reads the key right after
                    // dismissal still sees the new value through this preferences instance.
                    preferences.edit().putString("dec_num", t).apply();
                }
                dialog.dismiss();
                return;
            default:
                int position = GenSettingActivity.DEFAULT_FLAG;
                String s = (String) holder.value;
                if (s != null) {
                    preferences.edit().putString("cal_numSep", s).apply();
                }
                dialog.dismiss();
                return;
        }
    }
}

/*
 * Handles a tap on one row of a settings option list. It stores that row's value in the shared
 * holder and then asks the owning screen to redraw the list with the row marked. `variant` 0
 * routes to `CalSettingActivity.updateOptionList`, and any other value routes to
 * `GenSettingActivity`'s version. Each row's listener carries its own `position`.
 */
package app.ui.listeners;

import android.view.View;

import com.simple.easycalc.decimal.calculator.activity.CalSettingActivity;
import com.simple.easycalc.decimal.calculator.activity.GenSettingActivity;

import com.simple.easycalc.decimal.calculator.activity.BaseActivity;
import app.common.SettingValueHolder;

import java.util.List;

public final class SettingItemClickListener implements View.OnClickListener {
    public final int variant;
    /**
     * A shared mutable box: any listener given the same instance, such as
     * `PickerConfirmClickListener`, reads the value written here when it runs.
     */
    public final SettingValueHolder holder;
    public final List list;
    public final int position;
    public final List layouts;
    public final List views;
    /**
     * Cast to `CalSettingActivity` for variant 0 and to `GenSettingActivity` otherwise, so a host
     * of the wrong type throws `ClassCastException`.
     */
    public final BaseActivity host;
    /**
     * Goes into the same argument slot where `CalSettingClickListener` passes the stored accent
     * color, with -1 meaning none.
     */
    public final int selected;

    public SettingItemClickListener(SettingValueHolder holder, List list, int position, List layouts, List views, BaseActivity host, int selected, int variant) {
        this.variant = variant;
        this.holder = holder;
        this.list = list;
        this.position = position;
        this.layouts = layouts;
        this.views = views;
        this.host = host;
        this.selected = selected;
    }

    @Override
    public void onClick(View view) {
        List list;
        int defaultFlag;
        switch (variant) {
            case 0:
                defaultFlag = CalSettingActivity.DEFAULT_FLAG;
                list = this.list;
                int index = this.position;

                SettingValueHolder valueHolder = this.holder;
                // The holder is written before the list update, so the update already sees the new
                // value. `position` must be within `list`, or `get` throws
                // `IndexOutOfBoundsException`.
                valueHolder.value = list.get(index);
                CalSettingActivity.updateOptionList(this.layouts, this.views, list, (CalSettingActivity) this.host, this.selected, valueHolder, index);
                return;

            default:
                defaultFlag = GenSettingActivity.DEFAULT_FLAG;
                list = this.list;
                int otherIndex = this.position;

                SettingValueHolder otherHolder = this.holder;
                otherHolder.value = list.get(otherIndex);
                GenSettingActivity.updateOptionList(this.layouts, this.views, (List) list, (GenSettingActivity) this.host, this.selected, otherHolder, otherIndex);
                return;
        }
    }
}

/*
 * Reacts to a unit being chosen in one of four spinners on the volume-converter screen, with the
 * mode deciding which unit field of the activity receives the choice. Each branch records the
 * position in the ColorSpinnerAdapter and reduces the item label to the symbol inside its first
 * parentheses. It then shows that symbol in the selected view and asks the activity to recompute
 * its conversions.
 */
package app.ui.listeners;

import kotlin.text.StringsKt;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.simple.easycalc.decimal.calculator.activity.UnitVolumeCrtActivity;

import kotlin.jvm.internal.Intrinsics;
import ui.spinner.ColorSpinnerAdapter;

public final class UnitVolumeSpinnerListener implements AdapterView.OnItemSelectedListener {

    /**
     * Mode 0 sets sourceUnit, 1 firstUnitValue, 2 secondUnitValue and any other value
     * thirdUnitValue.
     */
    public final int mode;
    public final ColorSpinnerAdapter adapter;
    /**
     * Labels are read by spinner position, so they must line up with the adapter's items; a null
     * label makes checkNotNull throw a NullPointerException.
     */
    public final String[] items;
    public final UnitVolumeCrtActivity activity;

    public UnitVolumeSpinnerListener(ColorSpinnerAdapter colorSpinnerAdapter, String[] strArr, UnitVolumeCrtActivity unitVolumeCrtActivity, int mode) {
        this.mode = mode;
        this.adapter = colorSpinnerAdapter;
        this.items = strArr;
        this.activity = unitVolumeCrtActivity;
    }

    private final void onNothingSelectedSource(AdapterView<?> adapterView) {
    }

    private final void onNothingSelectedFirst(AdapterView<?> adapterView) {
    }

    private final void onNothingSelectedSecond(AdapterView<?> adapterView) {
    }

    private final void onNothingSelectedThird(AdapterView<?> adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (this.mode) {
            case 0: {
                ColorSpinnerAdapter colorSpinnerAdapter = this.adapter;
                // Stores the choice in the adapter and redraws it so its rows reflect the new
                // position.
                colorSpinnerAdapter.selectedPosition = position;
                colorSpinnerAdapter.notifyDataSetChanged();
                String str = this.items[position];
                Intrinsics.checkNotNull(str);
                String str2 = str;
                // show only the unit symbol between the parentheses
                int start = StringsKt.indexOf(str2, "(", 0, false) + 1;
                int end = StringsKt.indexOf(str2, ")", 0, false);
                if (1 <= start && start < end) {
                    str2 = str2.substring(start, end);
                }
                UnitVolumeCrtActivity unitVolumeCrtActivity = this.activity;
                unitVolumeCrtActivity.sourceUnit = str2;
                // The instanceof check also skips a null view, in which case only the field
                // changes.
                if (view instanceof TextView) {
                    ((TextView) view).setText(str2);
                }
                // Recomputation runs after the unit field is set, so it uses the new unit.
                UnitVolumeCrtActivity.updateConversions(unitVolumeCrtActivity);
                break;
            }
            case 1: {
                ColorSpinnerAdapter colorSpinnerAdapter2 = this.adapter;
                colorSpinnerAdapter2.selectedPosition = position;
                colorSpinnerAdapter2.notifyDataSetChanged();
                String str3 = this.items[position];
                Intrinsics.checkNotNull(str3);
                String str4 = str3;
                int start = StringsKt.indexOf(str4, "(", 0, false) + 1;
                int end = StringsKt.indexOf(str4, ")", 0, false);
                if (1 <= start && start < end) {
                    str4 = str4.substring(start, end);
                }
                UnitVolumeCrtActivity unitVolumeCrtActivity2 = this.activity;
                // Only the target field differs from the source branch; the adapter update, symbol
                // extraction and recompute are the same.
                unitVolumeCrtActivity2.firstUnitValue = str4;
                if (view instanceof TextView) {
                    ((TextView) view).setText(str4);
                }
                UnitVolumeCrtActivity.updateConversions(unitVolumeCrtActivity2);
                break;
            }
            case 2: {
                ColorSpinnerAdapter colorSpinnerAdapter3 = this.adapter;
                colorSpinnerAdapter3.selectedPosition = position;
                colorSpinnerAdapter3.notifyDataSetChanged();
                String str5 = this.items[position];
                Intrinsics.checkNotNull(str5);
                String str6 = str5;
                int start = StringsKt.indexOf(str6, "(", 0, false) + 1;
                int end = StringsKt.indexOf(str6, ")", 0, false);
                if (1 <= start && start < end) {
                    str6 = str6.substring(start, end);
                }
                UnitVolumeCrtActivity unitVolumeCrtActivity3 = this.activity;
                unitVolumeCrtActivity3.secondUnitValue = str6;
                if (view instanceof TextView) {
                    ((TextView) view).setText(str6);
                }
                UnitVolumeCrtActivity.updateConversions(unitVolumeCrtActivity3);
                break;
            }
            default: {
                ColorSpinnerAdapter colorSpinnerAdapter4 = this.adapter;
                colorSpinnerAdapter4.selectedPosition = position;
                colorSpinnerAdapter4.notifyDataSetChanged();
                String str7 = this.items[position];
                Intrinsics.checkNotNull(str7);
                String str8 = str7;
                int start = StringsKt.indexOf(str8, "(", 0, false) + 1;
                int end = StringsKt.indexOf(str8, ")", 0, false);
                if (1 <= start && start < end) {
                    str8 = str8.substring(start, end);
                }
                UnitVolumeCrtActivity unitVolumeCrtActivity4 = this.activity;
                unitVolumeCrtActivity4.thirdUnitValue = str8;
                if (view instanceof TextView) {
                    ((TextView) view).setText(str8);
                }
                UnitVolumeCrtActivity.updateConversions(unitVolumeCrtActivity4);
                break;
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        int mode = this.mode;
    }
}

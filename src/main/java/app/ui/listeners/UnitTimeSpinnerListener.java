/*
 * Reacts to a selection in one of the time converter's four unit spinners. Whatever the action
 * code, the same steps run. The adapter records the chosen position and redraws, and the option is
 * trimmed to the text inside its first brackets. That label is shown in the selected item view,
 * and UnitTimeCrtActivity.updateConversions recomputes the converted values. The four branches
 * differ only in variable names, so a change to one belongs in all.
 */
package app.ui.listeners;

import kotlin.text.StringsKt;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.simple.easycalc.decimal.calculator.activity.UnitTimeCrtActivity;

import kotlin.jvm.internal.Intrinsics;

import ui.spinner.ColorSpinnerAdapter;

public final class UnitTimeSpinnerListener implements AdapterView.OnItemSelectedListener {
    /**
     * Chooses the branch in both callbacks; codes other than 0 to 2 go to the last one.
     */
    public final int action;
    public final ColorSpinnerAdapter adapter;
    /**
     * Labels indexed by spinner position. A position outside the array throws
     * ArrayIndexOutOfBoundsException after the adapter has already been updated.
     */
    public final String[] options;
    public final UnitTimeCrtActivity activity;

    public UnitTimeSpinnerListener(ColorSpinnerAdapter adapter, String[] options,
            UnitTimeCrtActivity activity, int action) {
        this.action = action;
        this.adapter = adapter;
        this.options = options;
        this.activity = activity;
    }

    private void ignoreFirst(AdapterView adapterView) {
    }

    private void ignoreSecond(AdapterView adapterView) {
    }

    private void ignoreThird(AdapterView adapterView) {
    }

    private void ignoreFourth(AdapterView adapterView) {
    }

    @Override
    public void onItemSelected(AdapterView adapterView, View spinnerView, int selectedPosition,
            long spinnerId) {
        switch (action) {
            case 0:
                // Stored before notifyDataSetChanged so the redraw sees the new position.
                adapter.selectedPosition = selectedPosition;
                adapter.notifyDataSetChanged();

                String timeOption = options[selectedPosition];
                // Throws NullPointerException if the option is null.
                Intrinsics.checkNotNull(timeOption);
                // Adding one moves past "(". Without a "(" indexOf returns -1 and the start
                // becomes 0, which fails the check below.
                int timeStart = StringsKt.indexOf(timeOption, "(", 0, false) + 1;
                int timeEnd = StringsKt.indexOf(timeOption, ")", 0, false);

                // Trimmed only when the brackets hold text: "Minute (min)" has start 8 and end 11,
                // giving "min", while "Hour", "()" or ")(" stay whole.
                if (timeStart >= 1 && timeStart < timeEnd) {
                    timeOption = FragmentViewUtils.trimSubstring(timeStart, timeEnd, timeOption,
                            "substring(...)");
                }

                // A view that is not a TextView gets no label, but the conversions still update.
                if (spinnerView instanceof TextView) {
                    ((TextView) spinnerView).setText(timeOption);
                }
                UnitTimeCrtActivity.updateConversions(activity);
                return;

            case 1:
                adapter.selectedPosition = selectedPosition;
                adapter.notifyDataSetChanged();

                String cpuTimeOption = options[selectedPosition];
                Intrinsics.checkNotNull(cpuTimeOption);
                int cpuTimeStart = StringsKt.indexOf(cpuTimeOption, "(", 0, false) + 1;
                int cpuTimeEnd = StringsKt.indexOf(cpuTimeOption, ")", 0, false);

                if (cpuTimeStart >= 1 && cpuTimeStart < cpuTimeEnd) {
                    cpuTimeOption = FragmentViewUtils.trimSubstring(cpuTimeStart, cpuTimeEnd, cpuTimeOption,
                            "substring(...)");
                }

                if (spinnerView instanceof TextView) {
                    ((TextView) spinnerView).setText(cpuTimeOption);
                }
                UnitTimeCrtActivity.updateConversions(activity);
                return;

            case 2:
                adapter.selectedPosition = selectedPosition;
                adapter.notifyDataSetChanged();

                String songOption = options[selectedPosition];
                Intrinsics.checkNotNull(songOption);
                int songStart = StringsKt.indexOf(songOption, "(", 0, false) + 1;
                int songEnd = StringsKt.indexOf(songOption, ")", 0, false);

                if (songStart >= 1 && songStart < songEnd) {
                    songOption = FragmentViewUtils.trimSubstring(songStart, songEnd, songOption,
                            "substring(...)");
                }

                if (spinnerView instanceof TextView) {
                    ((TextView) spinnerView).setText(songOption);
                }
                UnitTimeCrtActivity.updateConversions(activity);
                return;

            default:
                adapter.selectedPosition = selectedPosition;
                adapter.notifyDataSetChanged();

                String movieOption = options[selectedPosition];
                Intrinsics.checkNotNull(movieOption);
                int movieStart = StringsKt.indexOf(movieOption, "(", 0, false) + 1;
                int movieEnd = StringsKt.indexOf(movieOption, ")", 0, false);

                if (movieStart >= 1 && movieStart < movieEnd) {
                    movieOption = FragmentViewUtils.trimSubstring(movieStart, movieEnd, movieOption,
                            "substring(...)");
                }

                if (spinnerView instanceof TextView) {
                    ((TextView) spinnerView).setText(movieOption);
                }
                UnitTimeCrtActivity.updateConversions(activity);
                return;
        }
    }

    @Override
    public void onNothingSelected(AdapterView adapterView) {
        // Each ignore method is empty, so a cleared selection leaves the adapter, the label and
        // the conversions untouched.
        int position = action;
        if (position == 0) {
            ignoreFirst(adapterView);
        } else if (position == 1) {
            ignoreSecond(adapterView);
        } else if (position == 2) {
            ignoreThird(adapterView);
        } else {
            ignoreFourth(adapterView);
        }
    }
}

/*
 * Reacts to a selection in one of the data converter's four unit spinners. Whatever the action
 * code, the same steps run. The adapter records the chosen position and redraws, and the option's
 * text is cut down to what lies inside its first brackets. That short label is shown in the
 * selected item view, and DataCrtActivity.updateConversionResults recomputes the results. The four
 * branches are identical apart from variable names, so a change to one must be copied to the
 * others.
 */
package app.ui.listeners;

import kotlin.text.StringsKt;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.simple.easycalc.decimal.calculator.activity.DataCrtActivity;

import kotlin.jvm.internal.Intrinsics;

import ui.spinner.ColorSpinnerAdapter;

public final class DataSpinnerListener implements AdapterView.OnItemSelectedListener {
    /**
     * Picks the branch in both callbacks; codes other than 0 to 2 fall to the last branch.
     */
    public final int action;
    public final ColorSpinnerAdapter adapter;
    /**
     * Option labels indexed by spinner position. A selected position outside this array throws
     * ArrayIndexOutOfBoundsException after the adapter has already been updated.
     */
    public final String[] options;
    public final DataCrtActivity activity;

    public DataSpinnerListener(ColorSpinnerAdapter adapter, String[] options, DataCrtActivity activity, int action) {
        this.action = action;
        this.adapter = adapter;
        this.options = options;
        this.activity = activity;
    }

    private void ignoreFirst(AdapterView adapterView) {
        // Empty block - spinner first listener
    }

    private void ignoreSecond(AdapterView adapterView) {
        // Empty block - spinner second listener
    }

    private void ignoreThird(AdapterView adapterView) {
        // Empty block - spinner third listener
    }

    private void ignoreFourth(AdapterView adapterView) {
        // Empty block - spinner fourth listener
    }

    @Override
    public void onItemSelected(AdapterView adapterView, View spinnerView, int selectedPosition, long spinnerId) {
        switch (action) {
            case 0:
                // The position is stored before notifyDataSetChanged, so the redraw already sees
                // the new selection.
                adapter.selectedPosition = selectedPosition;
                adapter.notifyDataSetChanged();

                String unitsOption = options[selectedPosition];
                // Intrinsics.checkNotNull throws NullPointerException for a null entry in options.
                Intrinsics.checkNotNull(unitsOption);
                // Adding one makes the label start after "(". With no "(" indexOf gives -1, so the
                // start becomes 0 and fails the check below.
                int unitsStart = StringsKt.indexOf(unitsOption, "(", 0, false) + 1;
                int unitsEnd = StringsKt.indexOf(unitsOption, ")", 0, false);

                // The label is cut only when "(" exists (start at least 1) and a ")" follows it
                // with text between. For "Kilobyte (KB)" the start is 10 and the end 12, giving
                // "KB". "Bit", "()" and ")(" keep the whole option.
                if (unitsStart >= 1 && unitsStart < unitsEnd) {
                    unitsOption = FragmentViewUtils.trimSubstring(unitsStart, unitsEnd, unitsOption,
                            "substring(...)");
                }

                // When the shown view is not a TextView the label is not set, but the results are
                // still recomputed below.
                if (spinnerView instanceof TextView) {
                    ((TextView) spinnerView).setText(unitsOption);
                }
                // Recomputed on each selection, whether or not the label was trimmed.
                DataCrtActivity.updateConversionResults(activity);
                return;

            case 1:
                adapter.selectedPosition = selectedPosition;
                adapter.notifyDataSetChanged();

                String dimensionsOption = options[selectedPosition];
                Intrinsics.checkNotNull(dimensionsOption);
                int dimensionsStart = StringsKt.indexOf(dimensionsOption, "(", 0, false) + 1;
                int dimensionsEnd = StringsKt.indexOf(dimensionsOption, ")", 0, false);

                if (dimensionsStart >= 1 && dimensionsStart < dimensionsEnd) {
                    dimensionsOption = FragmentViewUtils.trimSubstring(dimensionsStart, dimensionsEnd,
                            dimensionsOption, "substring(...)");
                }

                if (spinnerView instanceof TextView) {
                    ((TextView) spinnerView).setText(dimensionsOption);
                }
                DataCrtActivity.updateConversionResults(activity);
                return;

            case 2:
                adapter.selectedPosition = selectedPosition;
                adapter.notifyDataSetChanged();

                String temperatureOption = options[selectedPosition];
                Intrinsics.checkNotNull(temperatureOption);
                int temperatureStart = StringsKt.indexOf(temperatureOption, "(", 0, false) + 1;
                int temperatureEnd = StringsKt.indexOf(temperatureOption, ")", 0, false);

                if (temperatureStart >= 1 && temperatureStart < temperatureEnd) {
                    temperatureOption = FragmentViewUtils.trimSubstring(temperatureStart, temperatureEnd,
                            temperatureOption, "substring(...)");
                }

                if (spinnerView instanceof TextView) {
                    ((TextView) spinnerView).setText(temperatureOption);
                }
                DataCrtActivity.updateConversionResults(activity);
                return;

            default:
                adapter.selectedPosition = selectedPosition;
                adapter.notifyDataSetChanged();

                String dataRateOption = options[selectedPosition];
                Intrinsics.checkNotNull(dataRateOption);
                int dataRateStart = StringsKt.indexOf(dataRateOption, "(", 0, false) + 1;
                int dataRateEnd = StringsKt.indexOf(dataRateOption, ")", 0, false);

                if (dataRateStart >= 1 && dataRateStart < dataRateEnd) {
                    dataRateOption = FragmentViewUtils.trimSubstring(dataRateStart, dataRateEnd, dataRateOption,
                            "substring(...)");
                }

                if (spinnerView instanceof TextView) {
                    ((TextView) spinnerView).setText(dataRateOption);
                }
                DataCrtActivity.updateConversionResults(activity);
                return;
        }
    }

    @Override
    public void onNothingSelected(AdapterView adapterView) {
        // Every ignore method has an empty body, so a cleared selection leaves the adapter, the
        // label and the results as they were.
        switch (action) {
            case 0:
                ignoreFirst(adapterView);
                return;

            case 1:
                ignoreSecond(adapterView);
                return;

            case 2:
                ignoreThird(adapterView);
                return;

            default:
                ignoreFourth(adapterView);
                return;
        }
    }
}

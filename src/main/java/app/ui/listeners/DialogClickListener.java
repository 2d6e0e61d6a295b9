/*
 * Shared click handler whose kind selects one of five behaviours, with owner and payload cast to
 * different types per kind. Kinds 0 and 2 apply the current unit count on the time or volume
 * converter, save it to that screen's preferences and dismiss the dialog. Kind 1 records which of
 * three options in a UnitCountBinding was tapped. Kind 3 builds and shows a bottom-anchored
 * options dialog for one HistoryCalActivity row. Any other kind forwards the click to a
 * DispatchingClickListener and then dismisses a Snackbar. Callers must pair each kind with
 * matching owner and payload types, or the casts throw ClassCastException.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import adapter.DispatchingClickListener;
import adapter.MainListAdapter;

import com.simple.easycalc.decimal.calculator.R;
import dialogbinding.UnitCountBinding;

import com.simple.easycalc.decimal.calculator.activity.HistoryCalActivity;
import com.simple.easycalc.decimal.calculator.activity.UnitTimeCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.UnitVolumeCrtActivity;

import java.util.ArrayList;

import app.network.HistoryItemHolder;
import model.HistoryItem;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import P4.SpinnerViewHolder;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * 0 saves the time unit count, 1 picks a unit option, 2 saves the volume unit count, 3 opens
     * the history options dialog, and any other value handles a Snackbar action.
     */
    public final int kind;
    /**
     * Runtime type depends on kind: UnitTimeCrtActivity, UnitVolumeCrtActivity, SpinnerViewHolder
     * or Snackbar.
     */
    public final Object owner;
    /**
     * Runtime type depends on kind: Dialog, UnitCountBinding, MainListAdapter or
     * DispatchingClickListener.
     */
    public final Object payload;

    public DialogClickListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Unit count assigned when the first option is tapped in kind 1.
        int defaultUnit = 1;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (this.kind) {
            case 0: {
                UnitTimeCrtActivity activity = (UnitTimeCrtActivity) owner;
                // The count applied is whatever unitCount holds when Apply is tapped. The same
                // value is then persisted.
                activity.applyUnitCount(activity.unitCount);
                int count = activity.unitCount;
                // Saved under the key UnitTimeClickListener reads when it reopens the dialog, so
                // the choice persists. apply() writes to disk asynchronously.
                SharedPreferences.Editor editor = activity.getSharedPreferences("UnitTimeConverterPrefs", 0).edit();
                editor.putInt("selected_unit_time_count", count);
                editor.apply();
                ((Dialog) payload).dismiss();
                return;
            }
            case 1: {
                int mode = UnitVolumeCrtActivity.MODE;
                int id = view.getId();
                UnitCountBinding binding = (UnitCountBinding) payload;
                int firstId = ((LinearLayout) binding.optionOne).getId();
                UnitVolumeCrtActivity activity = (UnitVolumeCrtActivity) owner;
                // Maps the tapped view id to a count: first option 1, second 2, third 3. A click
                // from any other view keeps the current count. For example, tapping optionTwo sets
                // unitCount to 2.
                activity.unitCount = id != firstId
                        ? id == ((LinearLayout) binding.optionTwo).getId() ? 2
                        : id == ((LinearLayout) binding.optionThree).getId() ? 3 : activity.unitCount : defaultUnit;
                // Only refreshes the option highlighting. Nothing is saved here; saving happens in
                // kind 2.
                UnitVolumeCrtActivity.updateSelection(activity, binding);
                return;
            }
            case 2: {
                UnitVolumeCrtActivity activity = (UnitVolumeCrtActivity) owner;
                activity.applyUnitCount(activity.unitCount);
                int count = activity.unitCount;
                // Same flow as kind 0 but with the volume preferences file and key.
                SharedPreferences.Editor editor = activity.getSharedPreferences("UnitVolumeConverterPrefs", 0)
                        .edit();
                editor.putInt("selected_unit_volume_count", count);
                editor.apply();
                ((Dialog) payload).dismiss();
                return;
            }
            case 3: {
                // A position of -1 means the holder has no valid row, and the click is ignored.
                int position = ((SpinnerViewHolder) owner).position();
                if (position != -1) {
                    // The adapter's callback must be a HistoryItemHolder whose target is the
                    // HistoryCalActivity. If there is no callback, nothing happens.
                    HistoryItemHolder listener = (HistoryItemHolder) ((MainListAdapter) payload).callback;
                    if (listener != null) {
                        HistoryCalActivity activity = (HistoryCalActivity) listener.target;
                        // Skips building a dialog on an activity that is finishing or destroyed,
                        // where showing a window could fail.
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            Dialog dialog = new Dialog(activity);
                            View root = activity.getLayoutInflater().inflate(R.layout.dialog_history_options, null, false);
                            // Id of the view currently looked up, reported if the layout lacks it
                            int missingId = 2131362275;
                            // Each required child is looked up in turn. missingId is advanced
                            // before each lookup, so on the first null it names the view that was
                            // absent.
                            ImageView closeButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362275);
                            if (closeButton != null) {
                                missingId = 2131362369;
                                LinearLayout firstOption = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362369);
                                if (firstOption != null) {
                                    missingId = 2131362374;
                                    LinearLayout secondOption = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362374);
                                    if (secondOption != null) {
                                        missingId = 2131362378;
                                        LinearLayout thirdOption = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362378);
                                        if (thirdOption != null) {
                                            missingId = 2131362382;
                                            LinearLayout fourthOption = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362382);
                                            if (fourthOption != null) {
                                                // The inflated root itself must be a LinearLayout
                                                // for this cast to succeed.
                                                LinearLayout rootLayout = (LinearLayout) root;
                                                missingId = 2131362786;
                                                TextView expressionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362786);
                                                if (expressionText != null) {
                                                    missingId = 2131362793;
                                                    TextView resultText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362793);
                                                    if (resultText != null) {
                                                        missingId = 2131362798;
                                                        TextView detailText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362798);
                                                        if (detailText != null) {
                                                            // Bundles the root and its eight looked-up children
                                                            // for the DispatchingClickListener attached to the
                                                            // first option.
                                                            HistoryItemHolder holder = new HistoryItemHolder(rootLayout, closeButton,
                                                                    firstOption, secondOption, thirdOption, fourthOption,
                                                                    expressionText, resultText, detailText);
                                                            dialog.setContentView(rootLayout);
                                                            Window window = dialog.getWindow();
                                                            if (window != null) {
                                                                // Full-width window with wrap-content height,
                                                                // anchored to the bottom, with a transparent
                                                                // background so the layout's own background shows.
                                                                window.setLayout(-1, -2);
                                                                window.setGravity(80);
                                                                window.setBackgroundDrawableResource(android.R.color.transparent);
                                                            }
                                                            dialog.setCancelable(true);
                                                            dialog.setCanceledOnTouchOutside(true);
                                                            ArrayList list = activity.historyList;
                                                            if (list == null) {
                                                                list = null;
                                                            }
                                                            HistoryItem item;
                                                            if (list != null) {
                                                                // getOrNull yields null for an out-of-range
                                                                // position, for example position 5 in a four-item
                                                                // list. That leads to the error toast instead of an
                                                                // exception.
                                                                item = (HistoryItem) kotlin.collections.CollectionsKt.getOrNull(list, position);
                                                            } else {
                                                                item = null;
                                                            }
                                                            if (item != null) {
                                                                String expression = item.input;
                                                                expressionText.setText(expression);
                                                                String result = item.result;
                                                                resultText.setText(result);
                                                                detailText.setText(item.timestamp);
                                                                SharedPreferences sharedPreferences = activity.getSharedPreferences("SharedPref",
                                                                        0);
                                                                // A stored colour resource id tints the result text.
                                                                // -1 means no colour was saved and the default
                                                                // colour stays.
                                                                int selectedColor = sharedPreferences.getInt("selected_color",
                                                                        -1);
                                                                sharedPreferences.getInt("POSITION", -1);
                                                                if (selectedColor != -1) {
                                                                    resultText.setTextColor(androidx.core.content.ContextCompat.getColor(activity, selectedColor));
                                                                }
                                                                closeButton.setOnClickListener(new app.calendar.DialogDismissListener(dialog, 15));
                                                                // Stores the row's expression and result on the
                                                                // activity before the option listeners are attached.
                                                                activity.inputExpression = expression;
                                                                activity.resultText = result;
                                                                // Options three and four share HistoryToggleListener
                                                                // with modes 0 and 1. Option two receives the row
                                                                // position through HistoryItemListener.
                                                                thirdOption.setOnClickListener(new HistoryToggleListener(activity, dialog, 0));
                                                                fourthOption.setOnClickListener(new HistoryToggleListener(activity, dialog, 1));
                                                                firstOption.setOnClickListener(new DispatchingClickListener(20, activity, holder));
                                                                secondOption.setOnClickListener(new HistoryItemListener(dialog, activity, position, 1));
                                                                dialog.setCancelable(true);
                                                                dialog.setCanceledOnTouchOutside(true);
                                                                // The dismiss listener covers every way the dialog
                                                                // closes: close button, outside touch or back.
                                                                dialog.setOnDismissListener(new HistoryDialogDismissListener(activity, dialog));
                                                                dialog.show();
                                                                return;
                                                            }
                                                            // Reached when the list is null or has no item at
                                                            // this position. The dialog is built but never
                                                            // shown, and the toast uses the short duration.
                                                            Toast.makeText(activity, "Error: Invalid history item!", 0)
                                                                    .show();
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached only when a lookup returned null. The exception names the
                            // missing view's resource name.
                            String resourceName = root.getResources().getResourceName(missingId);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                    }
                }
                return;
            }
            default: {
                // Snackbar action: the wrapped listener runs first, then the Snackbar is
                // dismissed.
                BaseTransientBottomBar dismissible = (Snackbar) owner;
                ((DispatchingClickListener) payload).onClick(view);
                dismissible.dismiss();
                return;
            }
        }
    }
}

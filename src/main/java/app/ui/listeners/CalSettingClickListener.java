/*
 * Handles the taps on the calculator settings screen, with `variant` choosing the action: 0 goes
 * back, 1 flips an on/off setting, and any other value opens a picker for the decimal count. The
 * toggle path updates the activity's flag, swaps the on and off icons and records the state in the
 * "SharedSwitchCal" preferences. The picker path inflates a dialog layout and checks each required
 * child view in a fixed order. It reads the saved "dec_num" and an optional accent color, hands
 * the five option rows to `CalSettingActivity.updateOptionList`, and leaves saving to a
 * `PickerConfirmClickListener` that shares the same value holder.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.simple.easycalc.decimal.calculator.R;
import com.simple.easycalc.decimal.calculator.activity.CalSettingActivity;

import kotlin.jvm.internal.Intrinsics;
import app.common.SettingValueHolder;
import androidx.core.content.ContextCompat;
import app.binding.CalSettingBinding;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBindings;
import app.calendar.DialogDismissListener;
import kotlin.collections.ArraysKt;

import java.util.List;
import java.util.WeakHashMap;

public final class CalSettingClickListener implements View.OnClickListener {
    public final CalSettingActivity activity;
    /**
     * Only 0 and 1 are matched; every other value goes to the decimal picker.
     */
    public final int variant;

    public CalSettingClickListener(CalSettingActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CalSettingActivity activity = this.activity;

        switch (variant) {
            case 1:
                // The flag is flipped before the branch, so the branch acts on the new state, and
                // two clicks bring back the starting state.
                activity.initialized = !activity.initialized;

                if (activity.initialized) {
                    CalSettingBinding binding = activity.binding;

                    // A null binding throws `UninitializedPropertyAccessException` naming
                    // "binding" before any icon changes. The field is read again before each use,
                    // so every access gets the same check.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((ImageView) binding.toggleOnIcon).setVisibility(View.VISIBLE);
                    binding = activity.binding;

                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((ImageView) binding.toggleOffIcon).setVisibility(View.GONE);
                    // Called after the icons are swapped, so the filters are applied while the on
                    // icon is visible.
                    activity.applyColorFilters();

                    SharedPreferences.Editor editor = activity.getSharedPreferences("SharedSwitchCal", Context.MODE_PRIVATE).edit();
                    // The stored value is written as it is; the off branch records the state by
                    // clearing the file instead of writing a second value.
                    editor.putInt("switchbtncal", 155);
                    editor.apply();
                    // `apply` queues an asynchronous write, and `commit` then writes the same
                    // editor state synchronously, discarding its boolean result.
                    editor.commit();
                } else {
                    SharedPreferences.Editor editor = activity.getSharedPreferences("SharedSwitchCal", Context.MODE_PRIVATE).edit();
                    // `clear` removes every key in "SharedSwitchCal", not just "switchbtncal", so
                    // the off state is the absence of the key.
                    editor.clear();
                    editor.apply();

                    CalSettingBinding binding = activity.binding;

                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((ImageView) binding.toggleOffIcon).setVisibility(View.VISIBLE);
                    binding = activity.binding;

                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((ImageView) binding.toggleOnIcon).setVisibility(View.GONE);
                    binding = activity.binding;

                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // Only the off branch tints `soundOffIcon` here, using the `default_bg` color
                    // resolved from resources.
                    int i = activity.getColor(R.color.default_bg);
                    ((ImageView) binding.soundOffIcon).setColorFilter(i);
                }
                break;
            // Java matches case labels wherever they sit, so variant 0 still reaches `case 0`
            // below. Every path out of this block returns or throws, so it never falls through
            // into `case 0`.
            default:
                int i = CalSettingActivity.DEFAULT_FLAG;
                // Inflated with no parent and no attach, so the root's own layout size is not
                // applied; the dialog window's size is set explicitly further down.
                View dialogView = activity.getLayoutInflater().inflate(R.layout.pick_decimal_dialog, null, false);
                // `index` always holds the id currently being looked up. When a lookup returns
                // null, the throw at the end reports exactly that id.
                int index = R.id.allow_all_packages_header;

                // Each required view is checked in a fixed order, and the next lookup runs only if
                // the previous view exists. Some views, like this one, are only checked for
                // presence and are not kept.
                if ((NumberPicker) ViewBindings.findChildViewById(dialogView, R.id.allow_all_packages_header) != null) {
                    index = R.id.cancel;
                    LinearLayout cancelButton = (LinearLayout) ViewBindings.findChildViewById(dialogView, R.id.cancel);

                    if (cancelButton != null) {
                        index = R.id.ok;
                        TextView okButton = (TextView) ViewBindings.findChildViewById(dialogView, R.id.ok);

                        if (okButton != null) {
                            index = R.id.oneData;
                            LinearLayout optionLayout1 = (LinearLayout) ViewBindings.findChildViewById(dialogView, R.id.oneData);
                            if (optionLayout1 != null) {
                                index = R.id.oneData1;
                                LinearLayout optionLayout2 = (LinearLayout) ViewBindings.findChildViewById(dialogView, R.id.oneData1);
                                if (optionLayout2 != null) {
                                    index = R.id.oneData2;
                                    LinearLayout optionLayout3 = (LinearLayout) ViewBindings.findChildViewById(dialogView, R.id.oneData2);
                                    if (optionLayout3 != null) {
                                        index = R.id.oneData3;
                                        LinearLayout optionLayout4 = (LinearLayout) ViewBindings.findChildViewById(dialogView, R.id.oneData3);

                                        if (optionLayout4 != null) {
                                            index = R.id.oneData4;
                                            LinearLayout optionLayout5 = (LinearLayout) ViewBindings.findChildViewById(dialogView, R.id.oneData4);

                                            if (optionLayout5 != null) {
                                                index = R.id.pendingUninstallCheckBoxLayout;

                                                if ((LinearLayout) ViewBindings.findChildViewById(dialogView, R.id.pendingUninstallCheckBoxLayout) != null) {
                                                    index = R.id.pendingUninstallCheckBoxLayoutTash;

                                                    if ((LinearLayout) ViewBindings.findChildViewById(dialogView, R.id.pendingUninstallCheckBoxLayoutTash) != null) {
                                                        index = R.id.switchBtnKeyboard;
                                                        TextView titleText = (TextView) ViewBindings.findChildViewById(dialogView, R.id.switchBtnKeyboard);

                                                        if (titleText != null) {
                                                            index = R.id.textView31;

                                                            if ((SwitchCompat) ViewBindings.findChildViewById(dialogView, R.id.textView31) != null) {
                                                                index = R.id.textView32;
                                                                TextView optionText1 = (TextView) ViewBindings.findChildViewById(dialogView, R.id.textView32);

                                                                if (optionText1 != null) {
                                                                    index = R.id.textView37;
                                                                    TextView optionText2 = (TextView) ViewBindings.findChildViewById(dialogView, R.id.textView37);

                                                                    if (optionText2 != null) {
                                                                        index = R.id.textView38;
                                                                        TextView optionText3 = (TextView) ViewBindings.findChildViewById(dialogView, R.id.textView38);

                                                                        if (optionText3 != null) {
                                                                            index = R.id.textView39;
                                                                            TextView optionText4 = (TextView) ViewBindings.findChildViewById(dialogView, R.id.textView39);

                                                                            if (optionText4 != null) {
                                                                                index = R.id.textView40;
                                                                                TextView optionText5 = (TextView) ViewBindings.findChildViewById(dialogView, R.id.textView40);

                                                                                if (optionText5 != null) {
                                                                                    // The layout root must be a `LinearLayout`, or this
                                                                                    // cast throws `ClassCastException` before the dialog
                                                                                    // is built.
                                                                                    LinearLayout root = (LinearLayout) dialogView;
                                                                                    Dialog dialog = new Dialog(activity, R.style.DialogTheme);
                                                                                    // Window features must be requested before
                                                                                    // `setContentView`, so this call has to stay ahead
                                                                                    // of the next two.
                                                                                    dialog.requestWindowFeature(1);
                                                                                    dialog.setCancelable(true);
                                                                                    dialog.setContentView((View) root);
                                                                                    // Back and outside taps both close the dialog
                                                                                    // without saving, the same as the cancel button.
                                                                                    dialog.setCanceledOnTouchOutside(true);

                                                                                    Window window = dialog.getWindow();
                                                                                    if (window != null) {
                                                                                        // Example: a 1080-pixel-wide display gives a
                                                                                        // 972-pixel dialog, and -2 is `WRAP_CONTENT`, so the
                                                                                        // height follows the content.
                                                                                        window.setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.9), -2);
                                                                                    }

                                                                                    Window window1 = dialog.getWindow();
                                                                                    if (window1 != null) {
                                                                                        // Color 0 has zero alpha, so the window background
                                                                                        // is transparent and only the layout's own
                                                                                        // background shows.
                                                                                        window1.setBackgroundDrawable(new ColorDrawable(0));
                                                                                    }

                                                                                    titleText.setText((CharSequence) activity.getString(R.string.decimals));
                                                                                    SharedPreferences generalSetting = activity.getSharedPreferences("SharedSetting", Context.MODE_PRIVATE);
                                                                                    // "dec_num" lives in "SharedSetting", the same
                                                                                    // preferences object that the confirm listener
                                                                                    // writes to, so the read and the write use one
                                                                                    // store.
                                                                                    String selectedOption = generalSetting.getString("dec_num", "");
                                                                                    TextView[] optionTextViews = new TextView[]{optionText1, optionText2, optionText3, optionText4, optionText5};
                                                                                    // These five values match the five rows and five
                                                                                    // text views below by position: index 0 is "5" and
                                                                                    // index 4 is "9".
                                                                                    List<String> options = ArraysKt.asList(new String[]{"5", "6", "7", "8", "9"});

                                                                                    SettingValueHolder selectedValueHolder = new SettingValueHolder();
                                                                                    // The holder starts with the saved value, so
                                                                                    // pressing OK without tapping a row writes back the
                                                                                    // value that was read.
                                                                                    selectedValueHolder.value = selectedOption;
                                                                                    SharedPreferences colorPrefs = activity.getSharedPreferences("SharedPref", Context.MODE_PRIVATE);

                                                                                    // -1 is the marker for "no color chosen" and is
                                                                                    // turned into null below.
                                                                                    int lastSelectedColor = colorPrefs.getInt("selected_color", -1);
                                                                                    colorPrefs.getInt("POSITION", -1);
                                                                                    List<LinearLayout> colorSelectLayoutList = ArraysKt.asList(new LinearLayout[]{optionLayout1, optionLayout2, optionLayout3, optionLayout4, optionLayout5});

                                                                                    // The last argument is where the saved value sits in
                                                                                    // `options`. For example, "7" gives 2, and a value
                                                                                    // missing from the list gives -1.
                                                                                    CalSettingActivity.updateOptionList(colorSelectLayoutList, ArraysKt.asList(optionTextViews), options, activity, lastSelectedColor, selectedValueHolder, options.indexOf(selectedOption));
                                                                                    Integer selectedColor;

                                                                                    if (lastSelectedColor == -1) {
                                                                                        selectedColor = null;
                                                                                    } else {
                                                                                        selectedColor = lastSelectedColor;
                                                                                    }

                                                                                    if (selectedColor != null) {
                                                                                        // The stored int is used as a color resource id and
                                                                                        // resolved through `ContextCompat.getColor`. An int
                                                                                        // that is not a valid color resource throws
                                                                                        // `Resources.NotFoundException`.
                                                                                        ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(activity, selectedColor.intValue()));
                                                                                        ViewCompat.setBackgroundTintList(okButton, colorStateList);
                                                                                    }

                                                                                    // Cancel only closes the dialog and writes nothing.
                                                                                    cancelButton.setOnClickListener((View.OnClickListener) (new DialogDismissListener(dialog, 7)));
                                                                                    // Variant 0 of the confirm listener saves the
                                                                                    // holder's current value under "dec_num" in
                                                                                    // `generalSetting`, then dismisses the dialog.
                                                                                    okButton.setOnClickListener((View.OnClickListener) (new PickerConfirmClickListener(selectedValueHolder, dialog, generalSetting, 0)));
                                                                                    dialog.show();
                                                                                    return;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Reached only when a lookup above returned null. `index` names that id, and its
                // resource name goes into the `NullPointerException` message.
                String missingId = dialogView.getResources().getResourceName(index);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));

            case 0:
                int position = CalSettingActivity.DEFAULT_FLAG;
                // Variant 0 acts like the system back action on the settings screen.
                activity.onBackPressed();
        }
    }
}

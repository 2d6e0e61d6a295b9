/*
 * Handles clicks on the general settings screen according to kind: back, a number-separator
 * dialog, or a toggle switch. The dialog branch inflates its layout, checks that each required
 * child exists, reads the saved separator and accent colour from preferences, and wires the cancel
 * and confirm rows. A SettingValueHolder seeded with the saved separator is shared between the
 * option rows and the confirm listener. The toggle branch flips activity.initialized, swaps the on
 * and off icons and records the state in the SharedSwitch preferences.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.simple.easycalc.decimal.calculator.R;
import com.simple.easycalc.decimal.calculator.activity.GenSettingActivity;

import java.util.List;
import java.util.WeakHashMap;

import app.calendar.DialogDismissListener;
import app.window.ImageBinding;

/**
 * Unified click listener for GenSettingActivity.
 * variants:
 * kind = 0 → Back button
 * kind = 1 → Show number separator dialog
 * other kinds → Toggle switch
 */
public final class GenSettingClickListener implements View.OnClickListener {

    public final GenSettingActivity activity;
    public final int kind; // 0 = Back, 1 = Dialog, other = Switch

    /**
     * kind fixes which branch onClick runs; values other than 0 and 1 all toggle the switch.
     */
    public GenSettingClickListener(GenSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: { // Back button
                int i = GenSettingActivity.DEFAULT_FLAG;
                activity.onBackPressed();
                break;
            }

            case 1: { // Number separator dialog
                int i = GenSettingActivity.DEFAULT_FLAG;
                GenSettingActivity activitySettingActivity0 = activity;
                LayoutInflater layoutInflaterFrom = activitySettingActivity0.getLayoutInflater();
                // Inflated with no parent, so the root can become the dialog's content view below.
                View viewInflate = layoutInflaterFrom.inflate(
                        R.layout.dialog_separator,
                        (ViewGroup) null, false
                );
                // i2 holds the id currently being looked up. If any lookup returns null, control
                // falls out of the nesting to the exception at the end, which names that id.
                int i2 = R.id.btnOpCancel;
                if ((NumberPicker) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.btnOpCancel) != null) {
                    i2 = R.id.btnOpConfirm;
                    LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.btnOpConfirm);
                    if (linearLayout != null) {
                        i2 = R.id.btnOpOk;
                        LinearLayout linearLayout2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.btnOpOk);
                        if (linearLayout2 != null) {
                            i2 = R.id.btnOpThree;
                            LinearLayout linearLayout3 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.btnOpThree);
                            if (linearLayout3 != null) {
                                i2 = R.id.btnOptFive;
                                LinearLayout linearLayout4 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.btnOptFive);
                                if (linearLayout4 != null) {
                                    i2 = R.id.btnOptFour;
                                    LinearLayout linearLayout5 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.btnOptFour);
                                    if (linearLayout5 != null) {
                                        i2 = R.id.btnOptOne;
                                        if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.btnOptOne) != null) {
                                            i2 = 2131362664;
                                            if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, 2131362664) != null) {
                                                i2 = R.id.btnOptThree;
                                                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.btnOptThree);
                                                if (textView != null) {
                                                    i2 = R.id.btnOptTwo;
                                                    if ((SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.btnOptTwo) != null) {
                                                        i2 = R.id.btnText;
                                                        TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.btnText);
                                                        if (textView2 != null) {
                                                            i2 = R.id.btnTwo;
                                                            TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.btnTwo);
                                                            if (textView3 != null) {
                                                                i2 = R.id.btnView;
                                                                TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.btnView);
                                                                if (textView4 != null) {
                                                                    i2 = R.id.d;
                                                                    if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.d) != null) {
                                                                        i2 = R.id.dialog_text;
                                                                        TextView textView6 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.dialog_text);
                                                                        if (textView6 != null) {
                                                                            // Reached only after every required child was found;
                                                                            // the cast requires the layout's root to be a
                                                                            // LinearLayout.
                                                                            LinearLayout linearLayout7 = (LinearLayout) viewInflate;
                                                                            Dialog dialog = new Dialog(activitySettingActivity0, 2132017930);
                                                                            // Feature 1 is Window.FEATURE_NO_TITLE, so the
                                                                            // dialog has no title bar, and the window background
                                                                            // is made transparent below.
                                                                            dialog.requestWindowFeature(1);
                                                                            dialog.setCancelable(true);
                                                                            dialog.setContentView(linearLayout7);
                                                                            dialog.setCanceledOnTouchOutside(true);
                                                                            Window window = dialog.getWindow();
                                                                            if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                                                            // The view found under btnOptThree carries the
                                                                            // dialog title.
                                                                            textView.setText(activitySettingActivity0.getString(R.string.separator_dialog_title));
                                                                            SharedPreferences sharedPreferences = activitySettingActivity0.getSharedPreferences("SharedSetting", 0);
                                                                            // Defaults to "1234", the ungrouped option, when
                                                                            // nothing is saved. A stored value outside the three
                                                                            // options makes indexOf return -1, which is passed
                                                                            // on as the current index.
                                                                            String string = sharedPreferences.getString("cal_numSep", "1234");
                                                                            List<String> listAsList = kotlin.collections.ArraysKt.asList(new String[]{"1,234", "1'234", "1234"});
                                                                            // Seeded with the saved value. The same holder goes
                                                                            // to updateOptionList and to the confirm listener,
                                                                            // so whatever the rows store in it is what the
                                                                            // confirm listener receives.
                                                                            app.common.SettingValueHolder setting_ValueHolder = new app.common.SettingValueHolder();
                                                                            setting_ValueHolder.value = string;
                                                                            SharedPreferences sharedPreferences2 = activitySettingActivity0.getSharedPreferences("SharedPref", 0);
                                                                            int i4 = sharedPreferences2.getInt("selected_color", -1);
                                                                            sharedPreferences2.getInt("POSITION", -1);
                                                                            // Passes three rows, three labels and three option
                                                                            // strings in matching order, together with the
                                                                            // accent colour and the index of the saved value.
                                                                            GenSettingActivity.updateOptionList(kotlin.collections.ArraysKt.asList(new LinearLayout[]{linearLayout3, linearLayout4, linearLayout5}), kotlin.collections.ArraysKt.asList(new TextView[]{textView2, textView3, textView4}), listAsList, activitySettingActivity0, i4, setting_ValueHolder, listAsList.indexOf(string));
                                                                            // -1 from preferences means no accent colour; any
                                                                            // other value is used as a colour resource id to
                                                                            // tint the view found under dialog_text.
                                                                            Integer numValueOf = i4 != -1 ? Integer.valueOf(i4) : null;
                                                                            if (numValueOf != null) {
                                                                                androidx.core.view.ViewCompat.setBackgroundTintList(textView6,
                                                                                    ColorStateList.valueOf(
                                                                                        androidx.core.content.ContextCompat.getColor(
                                                                                            activitySettingActivity0,
                                                                                            numValueOf.intValue()
                                                                                        )
                                                                                    )
                                                                                );
                                                                            }
                                                                            // The cancel row only dismisses. The confirm row
                                                                            // gets the holder, the dialog and the SharedSetting
                                                                            // preferences the saved value was read from.
                                                                            linearLayout.setOnClickListener(new DialogDismissListener(dialog, 13));

                                                                            linearLayout2.setOnClickListener(new PickerConfirmClickListener(setting_ValueHolder, dialog, sharedPreferences, 1));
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
                // Reached only when a required child is missing; getResourceName turns the id in
                // i2 into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(((View)viewInflate).getResources().getResourceName(i2)));
            }

            default: { // Switch toggle
                // initialized serves as the switch state. It is flipped first, so the code below
                // follows the new state.
                boolean z = !activity.initialized;
                activity.initialized = z;
                if (z) {
                    ImageBinding binding = activity.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) binding.toggleOnIcon).setVisibility(View.VISIBLE);

                    ImageBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) binding2.toggleOffIcon).setVisibility(View.GONE);

                    activity.applyColorFilters();

                    // Turning the switch on stores switchbtn = 188 in SharedSwitch; apply queues
                    // the write, and commit then writes it synchronously.
                    SharedPreferences.Editor editorEdit = activity.getSharedPreferences("SharedSwitch", 0).edit();
                    editorEdit.putInt("switchbtn", 188);
                    editorEdit.apply();
                    editorEdit.commit();
                    return;
                }

                // If turning off
                SharedPreferences.Editor editorEdit2 = activity.getSharedPreferences("SharedSwitch", 0).edit();
                // Turning the switch off clears every key in SharedSwitch, not only switchbtn.
                editorEdit2.clear();
                editorEdit2.apply();

                ImageBinding binding3 = activity.binding;
                if (binding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) binding3.toggleOffIcon).setVisibility(View.VISIBLE);

                ImageBinding binding4 = activity.binding;
                if (binding4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) binding4.toggleOnIcon).setVisibility(View.GONE);

                ImageBinding binding5 = activity.binding;
                if (binding5 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Only the sound-off icon is tinted back to default_bg on this path;
                // applyColorFilters is called only when turning the switch on.
                int color = activity.getColor(R.color.default_bg);
                ((ImageView) binding5.soundOffIcon).setColorFilter(color);
                break;
            }
        }
    }
}

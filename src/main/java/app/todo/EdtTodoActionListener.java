package app.todo;

import adapter.ClickDispatcher;

import app.calendar.DialogDismissListener;

import app.ui.listeners.DispatchClickListener;

import kotlin.jvm.internal.Intrinsics;

import io.AppPrefs;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import dialogbinding.TimePickerDialogBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.EmptyCoroutineContext;

import com.example.todolistapp.Models.TodoListModel;


import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.todolistapp.Activitys.EdtTodoListActivity;
import com.example.todolistapp.R;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Calendar;
import java.util.Collection;
import java.util.WeakHashMap;

public final class EdtTodoActionListener implements View.OnClickListener {
    public final int kind;
    public final EdtTodoListActivity activity;

    @Override
    public final void onClick(View view) {
        // One listener instance serves one button; kind never changes after construction, so each
        // button always runs the same branch.
        switch (this.kind) {
            case 0:
                int i = EdtTodoListActivity.INITIAL_VALUE;
                ((TextInputEditText) this.activity.getBinding().titleInput).setText("");
                ((TextInputEditText) this.activity.getBinding().dateInput).setText("");
                ((TextInputEditText) this.activity.getBinding().descriptionInput).setText("");
                // Emptying selectedDays matters beyond the day views: a save after this sees an
                // empty set, so it stores isDayWise false and takes the date from the date input.
                this.activity.selectedDays.clear();
                this.activity.resetDayViews();
                // Writes the same preference key that the toggle branch writes, so the stored
                // reminder flag is off after a reset.
                PreferenceManager.getDefaultSharedPreferences(this.activity).edit().putBoolean("is_show_reminder_notification", false).apply();
                this.activity.updateReminderState(false);
                // A fresh Calendar holds the current moment, replacing any reminder time picked
                // earlier.
                this.activity.reminderCalendar = Calendar.getInstance();
                return;
            case 1:
                int i2 = EdtTodoListActivity.INITIAL_VALUE;
                this.activity.onBackPressed();
                return;
            case 2:
                EdtTodoListActivity edtTodoListActivity = this.activity;
                // The flag is flipped on the activity before the preference is written, so the
                // value saved under is_show_reminder_notification is the new state, not the old
                // one.
                boolean z = !edtTodoListActivity.isEnabled;
                edtTodoListActivity.isEnabled = z;
                edtTodoListActivity.updateReminderState(z);
                PreferenceManager.getDefaultSharedPreferences(this.activity).edit().putBoolean("is_show_reminder_notification", this.activity.isEnabled).apply();
                // Turning the reminder on schedules it at once; turning it off cancels the day
                // reminders, so the toggle takes effect without a save.
                if (this.activity.isEnabled) {
                    this.activity.scheduleReminder();
                    return;
                } else {
                    this.activity.cancelDayReminders();
                    return;
                }
            case 3:
                int i3 = EdtTodoListActivity.INITIAL_VALUE;
                // String.valueOf on a null Editable gives the four-letter text "null", so an input
                // that returns null text saves that word instead of failing.
                String valueOf = String.valueOf(((TextInputEditText) this.activity.getBinding().titleInput).getText());
                String valueOf2 = String.valueOf(((TextInputEditText) this.activity.getBinding().descriptionInput).getText());
                String valueOf3 = String.valueOf(((TextInputEditText) this.activity.getBinding().dateInput).getText());
                TodoListModel todoModel = this.activity.todoModel;
                if (todoModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("todoModel");
                    throw null;
                }
                todoModel.title = valueOf;
                todoModel.date = valueOf2;
                todoModel.reminderEnabled = this.activity.isEnabled;
                Collection collection = this.activity.selectedDays;
                // A task counts as day-wise as soon as at least one day is selected; an empty set
                // makes it a date-based task.
                todoModel.isDayWise = !collection.isEmpty();
                TodoListModel todoModel2 = this.activity.todoModel;
                if (todoModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("todoModel");
                    throw null;
                }
                // Joins the days with commas, no prefix, no suffix and no limit, so a set holding
                // Mon and Wed in that iteration order gives "Mon,Wed", and an empty set gives an
                // empty string.
                String joinedDays = CollectionsKt.joinToString(collection, ",", "", "", -1, "...", null);
                Intrinsics.checkNotNullParameter(joinedDays, "<set-?>");
                todoModel2.days = joinedDays;
                TodoListModel todoModel3 = this.activity.todoModel;
                if (todoModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("todoModel");
                    throw null;
                }
                // Day-wise tasks store the literal text "null" as their date; date-based tasks
                // store the date input, for example a task with no days keeps whatever the date
                // field shows.
                todoModel3.date = !collection.isEmpty() ? "null" : valueOf3;
                // Reminders are scheduled or cancelled here from the current isEnabled, before the
                // database write below starts.
                if (this.activity.isEnabled) {
                    this.activity.scheduleReminder();
                } else {
                    this.activity.cancelDayReminders();
                }
                // The coroutine runs on the IO dispatcher in a new scope not bound to the activity
                // lifecycle, so onClick returns before updateTodo runs and the write is not
                // cancelled by leaving the screen.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UpdateTodoCoroutineKt.updateTodo(this.activity, continuation));
                return;
            case 4:
                EdtTodoListActivity edtTodoListActivity2 = this.activity;
                // Opening the date dialog drops any selected days and resets their views, so
                // choosing a date replaces the weekday selection.
                edtTodoListActivity2.selectedDays.clear();
                edtTodoListActivity2.resetDayViews();
                // The theme pair gives the color in its first value and the picker style position
                // in its second; position decides which layout the dialog inflates below.
                Pair selection = AppPrefs.getThemeSelection(edtTodoListActivity2);
                edtTodoListActivity2.themeColor = ((Number) selection.getFirst()).intValue();
                edtTodoListActivity2.position = ((Number) selection.getSecond()).intValue();
                Dialog dialog = new Dialog(edtTodoListActivity2);
                // Each picker style has its own dialog layout.
                switch (edtTodoListActivity2.position) {
                    case 1:
                        dialog.setContentView(R.layout.dialog_datepicker1);
                        break;
                    case 2:
                        dialog.setContentView(R.layout.dialog_datepicker2);
                        break;
                    case 3:
                        dialog.setContentView(R.layout.dialog_datepicker3);
                        break;
                    case 4:
                        dialog.setContentView(R.layout.dialog_datepicker4);
                        break;
                    case 5:
                        dialog.setContentView(R.layout.dialog_datepicker5);
                        break;
                    case 6:
                        dialog.setContentView(R.layout.dialog_datepicker6);
                        break;
                    case 7:
                        dialog.setContentView(R.layout.dialog_datepicker7);
                        break;
                    case 8:
                        dialog.setContentView(R.layout.dialog_datepicker8);
                        break;
                    case 9:
                        dialog.setContentView(R.layout.dialog_datepicker9);
                        break;
                    case 10:
                        dialog.setContentView(R.layout.dialog_datepicker10);
                        break;
                    case 11:
                        dialog.setContentView(R.layout.dialog_datepicker11);
                        break;
                    // Any position outside 1 to 11, such as an unset value, falls back to the base
                    // date picker layout.
                    default:
                        dialog.setContentView(R.layout.dialog_datepicker);
                        break;
                }
                Window window = dialog.getWindow();
                if (window != null) {
                    // The width is 90 percent of the screen width, truncated by the int cast; a
                    // 1080 pixel wide screen gives 972 pixels.
                    window.setLayout((int) (((double) edtTodoListActivity2.getResources().getDisplayMetrics().widthPixels) * 0.9d), -2);
                    window.setGravity(17);
                    window.setBackgroundDrawableResource(17170445);
                }
                // The dialog can be dismissed with back or by tapping outside it, with no date
                // applied.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                // All twelve layouts must define datePicker, buttonOK and buttonCancel;
                // findViewById returns null for a missing id, and the calls below would then
                // throw.
                DatePicker datePicker = (DatePicker) dialog.findViewById(R.id.datePicker);
                TextView textView = (TextView) dialog.findViewById(R.id.buttonOK);
                TextView textView2 = (TextView) dialog.findViewById(R.id.buttonCancel);
                // This Calendar serves both as the source of the default date and as the object
                // passed on to the OK button's listener.
                Calendar instance = Calendar.getInstance();
                int i4 = instance.get(1);
                // The stored date under selectedYear1, selectedMonth1 and selectedDay1 wins; any
                // key not yet saved falls back to the matching field of the current Calendar, and
                // the month is zero-based as DatePicker expects.
                SharedPreferences sharedPreferences = AppPrefs.sharedPreferences;
                if (sharedPreferences != null) {
                    int i5 = sharedPreferences.getInt("selectedYear1", i4);
                    int i6 = instance.get(2);
                    SharedPreferences sharedPreferences2 = AppPrefs.sharedPreferences;
                    if (sharedPreferences2 != null) {
                        int i7 = sharedPreferences2.getInt("selectedMonth1", i6);
                        int i8 = instance.get(5);
                        SharedPreferences sharedPreferences3 = AppPrefs.sharedPreferences;
                        if (sharedPreferences3 != null) {
                            datePicker.updateDate(i5, i7, sharedPreferences3.getInt("selectedDay1", i8));
                            Pair selection2 = AppPrefs.getThemeSelection(edtTodoListActivity2);
                            int intValue = ((Number) selection2.getFirst()).intValue();
                            int intValue2 = ((Number) selection2.getSecond()).intValue();
                            // A first value of -1 means no theme color was chosen, and a fixed
                            // color resource is used in its place for the OK button tint.
                            if (!(intValue != -1)) {
                                intValue = 2131100221;
                            }
                            ColorStateList valueOf4 = ColorStateList.valueOf(ContextCompat.getColor(edtTodoListActivity2, intValue));
                            ViewCompat.setBackgroundTintList(textView, valueOf4);
                            // The OK button gets the picker, the calendar, the activity and the
                            // dialog, so its listener can read the chosen date and close the
                            // dialog.
                            textView.setOnClickListener(new DispatchClickListener(datePicker, instance, edtTodoListActivity2, dialog, 3));
                            // The cancel button is wired to a DialogDismissListener bound to this
                            // dialog.
                            textView2.setOnClickListener(new DialogDismissListener(dialog, 26));
                            dialog.show();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                // Each of the three reads above throws the same way when
                // AppPrefs.sharedPreferences was never set, so the dialog is never shown with
                // half-read values.
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            // Any kind other than 0 to 4 lands here, showing a date-and-time wheel dialog inflated
            // through a view binding instead of a layout id.
            default:
                int i9 = EdtTodoListActivity.INITIAL_VALUE;
                final EdtTodoListActivity edtTodoListActivity3 = this.activity;
                edtTodoListActivity3.getClass();
                Dialog dialog2 = new Dialog(edtTodoListActivity3);
                TimePickerDialogBinding binding = TimePickerDialogBinding.inflate(edtTodoListActivity3.getLayoutInflater());
                dialog2.setContentView((LinearLayout) binding.root);
                Window window2 = dialog2.getWindow();
                if (window2 != null) {
                    // Same sizing as the date dialog: 90 percent of the screen width, truncated to
                    // whole pixels.
                    window2.setLayout((int) (((double) edtTodoListActivity3.getResources().getDisplayMetrics().widthPixels) * 0.9d), -2);
                    window2.setGravity(17);
                }
                Window window3 = dialog2.getWindow();
                // Unlike the sizing step, which skips a null window, this step throws if the
                // dialog has no window.
                Intrinsics.checkNotNull(window3);
                window3.setBackgroundDrawableResource(17170445);
                dialog2.setCancelable(true);
                dialog2.setCanceledOnTouchOutside(true);
                SingleDateAndTimePicker singleDateAndTimePicker = (SingleDateAndTimePicker) binding.picker;
                final TextView textView3 = (TextView) binding.confirmButton;
                ((LinearLayout) binding.cancelButton).setOnClickListener(new DialogDismissListener(dialog2, 27));
                // Turns AM/PM display off on the picker, so times are picked without an AM/PM
                // choice.
                singleDateAndTimePicker.setIsAmPm(false);
                // Reads the theme color from the SharedPref file rather than from AppPrefs as the
                // date dialog does.
                SharedPreferences sharedPreferences4 = edtTodoListActivity3.getSharedPreferences("SharedPref", 0);
                int i10 = sharedPreferences4.getInt("selected_color", -1);
                sharedPreferences4.getInt("POSITION", -1);
                // A stored color resource id tints both the selected text and the confirm button;
                // -1, the default when nothing is stored, uses accent_default for both.
                if (i10 != -1) {
                    singleDateAndTimePicker.setSelectedTextColor(edtTodoListActivity3.getResources().getColor(i10));
                    ColorStateList valueOf5 = ColorStateList.valueOf(edtTodoListActivity3.getResources().getColor(i10));
                    ViewCompat.setBackgroundTintList(textView3, valueOf5);
                } else {
                    singleDateAndTimePicker.setSelectedTextColor(edtTodoListActivity3.getResources().getColor(R.color.accent_default));
                    ColorStateList valueOf6 = ColorStateList.valueOf(edtTodoListActivity3.getResources().getColor(R.color.accent_default));
                    ViewCompat.setBackgroundTintList(textView3, valueOf6);
                }
                // The confirm button gets the picker, the activity and the dialog, so its listener
                // can read the chosen date and time and close the dialog.
                textView3.setOnClickListener(new ClickDispatcher(singleDateAndTimePicker, edtTodoListActivity3, dialog2, 12));
                dialog2.show();
                return;
        }
    }

    /**
     * Pass the kind that matches the button being wired; the branch for that kind runs on every
     * click.
     */
    public EdtTodoActionListener(EdtTodoListActivity edtTodoListActivity, int i) {
        this.kind = i;
        this.activity = edtTodoListActivity;
    }
}

package app.todo;

import adapter.ClickDispatcher;

import app.binding.ActivityAddTodoBinding;
import app.calendar.DialogDismissListener;
import app.ui.listeners.DispatchClickListener;

import io.AppPrefs;
import dialogbinding.TimePickerDialogBinding;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import com.example.todolistapp.Activitys.AddTodoListActivity;
import com.example.todolistapp.R;
import com.example.todolistapp.Utils.NotificationReceiver;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import java.util.Calendar;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * An OnClickListener implementation for various actions within the AddTodoListActivity,
 * dispatching the handling to the inner logic defined by the 'action' code.
 */
public final class ReminderClickListener implements View.OnClickListener {

    // The code that determines which action should be performed on click.
    public final int action;
    /**
     * The Activity instance where the actions are executed.
     */
    public final AddTodoListActivity activity;

    /**
     * Constructor for the ReminderClickListener.
     * @param activity The AddTodoListActivity instance.
     * @param action The integer code representing the action to perform.
     */
    public ReminderClickListener(AddTodoListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Handles the click event by executing the specific logic based on the 'action' code.
     */
    @Override
    public void onClick(View v) {
        // Dispatch logic based on the action code
        switch (action) {
            // Action codes: 0 back, 1 reset, 2 toggle reminder, 3 clear title, 4 date dialog, 5
            // time dialog, any other value saves.
            case 0:
                // Action 0: Back navigation
                int i = AddTodoListActivity.REQUEST_CODE;
                activity.onBackPressed();
                break;

            case 1:
                // Action 1: Reset UI and internal state
                // Reset UI text fields
                ActivityAddTodoBinding binding = activity.binding;
                // The reset empties the fields, so the save branch's checks refuse them again.
                binding.title.setText("");
                binding = activity.binding;
                binding.description.setText("");
                binding = activity.binding;
                binding.time.setText("");

                // Clear state and reset related UI components
                for (String resetDay : activity.selectedDays) {
                    PendingIntent resetIntent = PendingIntent.getBroadcast(
                            activity,
                            AddTodoListActivity.dayToCalendarField(resetDay),
                            new Intent(activity, NotificationReceiver.class),
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                    );
                    activity.alarmManager.cancel(resetIntent);
                }
                activity.selectedDays.clear();
                // The days are cleared before resetDays, so the day views are redrawn from an
                // empty selection.
                activity.resetDays();

                // Clear reminder preference
                PreferenceManager.getDefaultSharedPreferences(activity)
                        .edit()
                        .putBoolean("is_show_reminder_notification", false)
                        .apply();

                // Update visibility of UI elements and reset calendar object
                activity.updateReminderVisibility(false);
                activity.calendar = Calendar.getInstance();
                break;

            case 2:
                // Action 2: Toggle and schedule/cancel reminders
                i = AddTodoListActivity.REQUEST_CODE;

                // Get current preference state and calculate inverted state
                boolean currentReminderState = PreferenceManager.getDefaultSharedPreferences(activity)
                        .getBoolean("is_show_reminder_notification", false);

                // The preference is flipped and written before the UI is updated, so the visible
                // state follows the stored value.
                boolean isReminderEnabled = !currentReminderState;

                // Update preference with new state
                PreferenceManager.getDefaultSharedPreferences(activity)
                        .edit()
                        .putBoolean("is_show_reminder_notification", isReminderEnabled)
                        .apply();

                // Update UI visibility
                activity.updateReminderVisibility(isReminderEnabled);

                if (isReminderEnabled) {
                    // If now enabled, schedule the reminder
                    activity.scheduleReminder();
                } else {
                    // If now disabled, cancel the pending alarm(s)

                    Intent receiverIntent = new Intent(activity, NotificationReceiver.class);
                    // Iterate through days and cancel alarms
                    for (String day : activity.selectedDays) {
                        // The request code comes from the day, so it must equal the code used when
                        // the alarm was scheduled, or the cancel misses that alarm.
                        int requestCode = AddTodoListActivity.dayToCalendarField(day);

                        // The flags must match those used when scheduling, so getBroadcast returns
                        // a PendingIntent that cancel can match.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                                activity,
                                requestCode,
                                receiverIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                        );

                        activity.alarmManager.cancel(pendingIntent);
                    }

                    // The toast is shown even when no day is selected and nothing was cancelled.
                    Toast.makeText(activity, "Day-wise reminders cancelled", Toast.LENGTH_SHORT).show();
                }
                break;

            case 3:
                // Action 3: Clear title
                binding = activity.binding;
                binding.title.setText("");
                break;

            case 4:
                // Action 4: Open Date Picker Dialog

                // Reset days and retrieve saved color/position
                activity.selectedDays.clear();
                activity.resetDays();

                // The first value is a color resource id, or -1 for none; the second is a theme
                // position that picks the layout below.
                Pair<Integer, Integer> savedColorPosition = AppPrefs.getColorPosition(activity);
                activity.selectedColor = savedColorPosition.getFirst();
                activity.selectedPosition = savedColorPosition.getSecond();

                // Determine the layout ID based on the selected position
                Dialog dialog = new Dialog(activity);
                int layoutId;
                // Positions 1 to 11 each pick their own layout; any other value, including -1,
                // uses the default.
                switch (activity.selectedPosition) {
                    case 1:
                        layoutId = 2131558494;
                        break;
                    case 2:
                        layoutId = 2131558495;
                        break;
                    case 3:
                        layoutId = 2131558496;
                        break;
                    case 4:
                        layoutId = 2131558497;
                        break;
                    case 5:
                        layoutId = 2131558498;
                        break;
                    case 6:
                        layoutId = 2131558499;
                        break;
                    case 7:
                        layoutId = 2131558500;
                        break;
                    case 8:
                        layoutId = 2131558501;
                        break;
                    case 9:
                        layoutId = 2131558491;
                        break;
                    case 10:
                        layoutId = 2131558492;
                        break;
                    case 11:
                        layoutId = 2131558493;
                        break;
                    default:
                        layoutId = 2131558490;
                        break;
                }
                dialog.setContentView(layoutId);

                // Configure dialog window size and background
                Window window = dialog.getWindow();
                // getWindow can return null, and every window setting is skipped in that case.
                if (window != null) {
                    DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
                    int screenWidth = displayMetrics.widthPixels;

                    // Set window size to 90% of screen width, wrap-content height
                    window.setLayout((int) (screenWidth * 0.9), -2);
                    // Set window gravity to center the dialog
                    window.setGravity(Gravity.CENTER);
                    // Set transparent background to rely entirely on the content view's styling
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }

                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);

                // Initialize dialog views and set date
                DatePicker datePicker = (DatePicker) dialog.findViewById(R.id.datePicker);

                TextView confirmButton = (TextView) dialog.findViewById(R.id.buttonOK);
                TextView cancelButton = (TextView) dialog.findViewById(R.id.buttonCancel);

                // Get the saved date from SharedPreferences (or current date if not saved)
                Calendar currentCalendar = Calendar.getInstance();
                int currentYear = currentCalendar.get(Calendar.YEAR);

                SharedPreferences activityPrefs = AppPrefs.sharedPreferences;

                // Year, month and day each fall back to today separately, so a partly saved date
                // mixes stored and current values.
                int selectedYear = activityPrefs.getInt("selectedYear", currentYear);
                int currentMonth = currentCalendar.get(Calendar.MONTH);

                activityPrefs = AppPrefs.sharedPreferences;

                int selectedMonth = activityPrefs.getInt("selectedMonth", currentMonth);
                // The month is zero-based as in Calendar, and updateDate expects exactly that
                // range.
                int selectedDay = currentCalendar.get(Calendar.DAY_OF_MONTH);

                activityPrefs = AppPrefs.sharedPreferences;

                selectedDay = activityPrefs.getInt("selectedDay", selectedDay);

                // Update the DatePicker with retrieved date
                datePicker.updateDate(selectedYear, selectedMonth, selectedDay);

                // Get the saved color and position
                savedColorPosition = AppPrefs.getColorPosition(activity);

                int color = savedColorPosition.getFirst();
                int position = savedColorPosition.getSecond();

                // Set the background tint of the confirm button based on the saved color
                if (color != -1) {
                    // Set the background tint to the selected color
                    ViewCompat.setBackgroundTintList(confirmButton, ColorStateList.valueOf(activity.getResources().getColor(color)));
                } else {
                    // Use the default tint color if no color is selected
                    ViewCompat.setBackgroundTintList(confirmButton, ColorStateList.valueOf(activity.getResources().getColor(R.color.accent_default)));
                }

                // Click listener for confirming date selection
                View.OnClickListener confirmClickListener = new DispatchClickListener(
                        datePicker,
                        currentCalendar, // The calendar to be updated
                        activity,
                        dialog, // Pass the Dialog instance to allow it to be dismissed
                        2 // Pass the action code
                );
                // The confirm listener writes into currentCalendar, so the selected date lands
                // there instead of in activity.calendar directly.
                confirmButton.setOnClickListener(confirmClickListener);

                // Click listener for canceling the dialog
                View.OnClickListener onClickListener = new DialogDismissListener(dialog, 24);
                cancelButton.setOnClickListener(onClickListener);

                // Show the complete Dialog
                dialog.show();
                break;

            case 5:
                // Action 5: Open time picker dialog

                i = AddTodoListActivity.REQUEST_CODE;

                // Inflate the custom layout
                TimePickerDialogBinding timePickerBinding = TimePickerDialogBinding.inflate(activity.getLayoutInflater());

                // Create the dialog
                Dialog timePickerDialog = new Dialog(activity);
                timePickerDialog.setContentView((LinearLayout) timePickerBinding.root);

                // Set the dialog's width and height
                Window timePickerWindow = timePickerDialog.getWindow();
                if (timePickerWindow != null) {
                    // Set the width and height
                    DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
                    int width = displayMetrics.widthPixels;
                    int height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    timePickerWindow.setLayout((int) (width * 0.9), height);
                    timePickerWindow.setGravity(Gravity.CENTER);
                }

                // Set the background of the dialog
                Window window1 = timePickerDialog.getWindow();
                // This window is not null-checked, unlike the one above, so a null window throws
                // here.
                window1.setBackgroundDrawableResource(android.R.color.transparent);

                // Let the dialog be cancelled, also by touching outside
                timePickerDialog.setCancelable(true);
                timePickerDialog.setCanceledOnTouchOutside(true);

                // Get references to UI elements from the binding
                SingleDateAndTimePicker timePickerPicker = (SingleDateAndTimePicker) timePickerBinding.picker;
                TextView timePickerConfirmButton = (TextView) timePickerBinding.confirmButton;
                LinearLayout timePickerCancelButton = (LinearLayout) timePickerBinding.cancelButton;

                // Set the time picker to 24-hour mode
                timePickerPicker.setIsAmPm(false);

                // Color here is read from the "SharedPref" file directly, while the date dialog
                // uses AppPrefs.
                SharedPreferences timePrefs = activity.getSharedPreferences("SharedPref", Context.MODE_PRIVATE);

                // Retrieve the saved color and position from SharedPreferences
                color = timePrefs.getInt("selected_color", -1);
                position = timePrefs.getInt("POSITION", -1);

                // Set the selected text color and confirm button tint based on the saved color
                if (color != -1) {

                    // Use the selected color
                    timePickerPicker.setSelectedTextColor(activity.getResources().getColor(color));
                    ViewCompat.setBackgroundTintList(timePickerConfirmButton, ColorStateList.valueOf(activity.getResources().getColor(color)));
                } else {
                    // Use the default color if no color is selected
                    timePickerPicker.setSelectedTextColor(activity.getResources().getColor(R.color.accent_default));
                    ViewCompat.setBackgroundTintList(timePickerConfirmButton, ColorStateList.valueOf(activity.getResources().getColor(R.color.accent_default)));
                }
                // The selector color is fixed whatever the saved color is.
                timePickerPicker.setSelectorColor(activity.getResources().getColor(R.color.option_selected));

                // Set the click listener for the cancel button
                timePickerCancelButton.setOnClickListener(new DialogDismissListener(timePickerDialog, 25));

                // Set the click listener for the confirm button
                View.OnClickListener timePickerConfirmClickListener = new ClickDispatcher(
                        timePickerPicker,
                        activity,
                        timePickerDialog,
                        10 // Pass the action code
                );
                timePickerConfirmButton.setOnClickListener(timePickerConfirmClickListener);

                // Show the dialog
                timePickerDialog.show();
                break;
            default:
                // Any other value: Save Todo List item

                // Check if title and time fields are empty
                binding = activity.binding;
                CharSequence titleText = binding.title.getText();
                boolean isTitleEmpty = (titleText == null || titleText.length() == 0);

                binding = activity.binding;
                CharSequence timeText = binding.time.getText();
                boolean isTimeEmpty = (timeText == null || timeText.length() == 0);

                // The title is checked before the time, so only one error is shown per click.
                if (isTitleEmpty) {
                    // Show error if title is empty
                    Toast.makeText(activity, "Please Enter Title", Toast.LENGTH_SHORT).show();
                    binding = activity.binding;
                    binding.title.setError("Please Enter Title");
                } else if (isTimeEmpty) {
                    // Show error if time is empty
                    Toast.makeText(activity, "Please Select Time", Toast.LENGTH_SHORT).show();
                    binding = activity.binding;
                    binding.time.setError("Please Select Time");
                } else {
                    // Data is valid, proceed with saving

                    // Ensure reminder is enabled before saving/scheduling
                    boolean isReminderVisible = PreferenceManager.getDefaultSharedPreferences(activity)
                            .getBoolean("is_show_reminder_notification", false);

                    // Enabling here schedules once, and scheduling runs again after the save
                    // starts, so this path schedules twice.
                    if (!isReminderVisible) {
                        // If reminder is not enabled, enable it automatically
                        PreferenceManager.getDefaultSharedPreferences(activity)
                                .edit()
                                .putBoolean("is_show_reminder_notification", true)
                                .apply();
                        activity.updateReminderVisibility(true);
                        activity.scheduleReminder();
                    }

                    // Get extracted data from the UI
                    binding = activity.binding;
                    String titleStr = String.valueOf(binding.title.getText());

                    binding = activity.binding;
                    String timeStr = String.valueOf(binding.time.getText());

                    binding = activity.binding;
                    String descStr = String.valueOf(binding.description.getText());

                    // Days are joined with commas and no limit; an empty selection yields an empty
                    // string.
                    String daysStr = CollectionsKt.joinToString(
                            activity.selectedDays,
                            ",", "", "", -1, "...", null
                    );

                    // Launch coroutine that saves the item
                    BuildersKt.launch(
                            GlobalScope.INSTANCE,
                            Dispatchers.getMain(),
                            CoroutineStart.DEFAULT,
                            (scope, continuation) -> SaveAndFinishCoroutineKt.saveAndFinish(
                                    activity,
                                    titleStr,
                                    descStr,
                                    timeStr,
                                    daysStr,
                                    continuation
                            )
                    );

                    // Schedule the reminder again if it is enabled
                    if (PreferenceManager.getDefaultSharedPreferences(activity)
                            .getBoolean("is_show_reminder_notification", false)) {
                        // The save coroutine runs on the main dispatcher and is only started, so
                        // this scheduling may run before the save finishes.
                        activity.scheduleReminder();
                    }
                }
                break;
        }
    }
}

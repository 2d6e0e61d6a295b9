/*
 * Collects a new to-do's title, date, time, weekdays and reminder flag, and turns them into
 * AlarmManager alarms. onCreate inflates the binding, loads the banner and reads the stored colour
 * and position. It then wires the buttons and the seven weekday chips to listener objects that
 * hold this activity. scheduleReminder reads the picked date and time from the "SharedPref"
 * preferences, falling back to the current moment for any value not stored. It then builds one
 * broadcast PendingIntent per chosen weekday, or a single dated one.
 */
package com.example.todolistapp.Activitys;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import app.ads.AdHelper;
import app.binding.ActivityAddTodoBinding;
import app.todo.ColorToggleListener;
import app.todo.NotificationParams;
import app.todo.ReminderClickListener;

import com.example.todolistapp.DataBase.AppDatabase;
import com.example.todolistapp.R;
import com.example.todolistapp.Utils.NotificationReceiver;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.simple.easycalc.decimal.calculator.activity.BaseActivity;

import io.AppPrefs;

import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The new to-do screen: title, date, 24-hour time, weekdays and the reminder switch. Its buttons
 * run ReminderClickListener (0 back, 1 reset, 2 reminder on/off, 3 clear title, 4 date, 5 time,
 * 6 save) and each weekday ColorToggleListener; the picked date and time are kept in the
 * "SharedPref" preferences (selectedYear/Month/Day, selectedHour/Minute).
 */
public final class AddTodoListActivity extends BaseActivity {
    /** Request code of the one-off (dated) reminder; weekday reminders use their Calendar day. */
    public static final int REQUEST_CODE = 0;
    public static final int INITIAL_VALUE = 0;

    public ActivityAddTodoBinding binding;
    /**
     * Insertion-ordered and free of duplicates, so a day added twice is stored once and the toast
     * lists days in the order they were added.
     */
    public final Set<String> selectedDays = new LinkedHashSet<>();
    /**
     * Replaced by the one-off alarm's time each time scheduleReminder sets a dated reminder.
     */
    public Calendar calendar = Calendar.getInstance();
    public AlarmManager alarmManager;
    public AppDatabase database;
    /**
     * -1 means no colour was stored under "selected_color"; updateReminderVisibility then uses
     * option_selected.
     */
    public int selectedColor = -1;
    public int selectedPosition = -1;

    /**
     * Maps an English weekday name to its Calendar constant, Sunday 1 to Saturday 7. Any other
     * string, including a different letter case, yields -1.
     */
    public static int dayToCalendarField(String day) {
        switch (day) {
            case "Monday":
                return Calendar.MONDAY;
            case "Tuesday":
                return Calendar.TUESDAY;
            case "Wednesday":
                return Calendar.WEDNESDAY;
            case "Thursday":
                return Calendar.THURSDAY;
            case "Friday":
                return Calendar.FRIDAY;
            case "Saturday":
                return Calendar.SATURDAY;
            case "Sunday":
                return Calendar.SUNDAY;
            default:
                return -1;
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not call super; it hands this activity and a NotificationParams of kind 0 to
        // AdHelper.showInterstitial.
        AdHelper.showInterstitial(this, new NotificationParams(this, 0));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityAddTodoBinding.inflate(getLayoutInflater());
        // The binding must exist before setContentView and before the banner, which loads into its
        // ad container.
        setContentView(this.binding.root);
        AdHelper.loadBannerAd(this, this.binding.adContainer);
        Bundle bundle = new Bundle();
        bundle.putString("AddTodoListActivity", "AddTodoList Activity");
        FirebaseAnalytics.getInstance(this).logEvent("Event_AddTodoListActivity", bundle);
        AppPrefs.init(this);
        this.alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        this.database = AppDatabase.getDatabase(this);
        SharedPreferences prefs = getSharedPreferences("SharedPref", Context.MODE_PRIVATE);
        this.selectedColor = prefs.getInt("selected_color", -1);
        this.selectedPosition = prefs.getInt("POSITION", -1);

        this.binding.backButton.setOnClickListener(new ReminderClickListener(this, 0));
        this.binding.resetButton.setOnClickListener(new ReminderClickListener(this, 1));
        this.binding.alarmButton.setOnClickListener(new ReminderClickListener(this, 2));
        this.binding.clearTitle.setOnClickListener(new ReminderClickListener(this, 3));
        this.binding.dateText.setOnClickListener(new ReminderClickListener(this, 4));
        this.binding.timeText.setOnClickListener(new ReminderClickListener(this, 5));
        this.binding.saveButton.setOnClickListener(new ReminderClickListener(this, 6));
        // Names and chips are matched by index, so this array must keep the same order as
        // dayViews.
        String[] days = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
        TextView[] dayViews = dayViews();
        for (int i = 0; i < days.length; i++) {
            // Each listener receives selectedColor as it stands now, after the preference was read
            // above.
            dayViews[i].setOnClickListener(new ColorToggleListener(this, days[i], dayViews[i], this.selectedColor));
        }
        // The reminder mark starts from the default preferences' flag, and is off if the flag was
        // never stored.
        updateReminderVisibility(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("is_show_reminder_notification", false));
    }

    private TextView[] dayViews() {
        ActivityAddTodoBinding b = this.binding;
        return new TextView[]{b.mondayText, b.tuesdayText, b.wednesdayText, b.thursdayText, b.fridayText, b.saturdayText, b.sundayText};
    }

    /** Draws every weekday as unselected. */
    public void resetDays() {
        for (TextView dayView : dayViews()) {
            dayView.setBackgroundResource(R.drawable.weekday_chip_unselected);
            dayView.setTextColor(ContextCompat.getColor(this, R.color.chip_text_unselected));
            // Removes any tint left on the chip, so the unselected drawable shows its own colours.
            ViewCompat.setBackgroundTintList(dayView, null);
        }
    }

    /** Shows the reminder's on or off mark; the alarm button takes the theme colour while on. */
    public void updateReminderVisibility(boolean enabled) {
        this.binding.reminderOn.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        this.binding.reminderOff.setVisibility(enabled ? View.INVISIBLE : View.VISIBLE);
        // A stored selectedColor is passed to ContextCompat.getColor, so it is used as a colour
        // resource id. The off state always uses accent_default.
        int color = enabled ? (this.selectedColor != -1 ? this.selectedColor : R.color.option_selected) : R.color.accent_default;
        ViewCompat.setBackgroundTintList(this.binding.alarmButton, ColorStateList.valueOf(ContextCompat.getColor(this, color)));
    }

    /**
     * Sets the alarms for the to-do: one weekly alarm per selected weekday at the picked time, or,
     * with no weekday, one alarm at the picked date and time. NotificationReceiver posts them.
     */
    public void scheduleReminder() {
        SharedPreferences prefs = getSharedPreferences("SharedPref", Context.MODE_PRIVATE);
        CharSequence date = this.binding.dateText.getText();
        // With no date and no weekday, nothing is scheduled. Once a weekday is chosen, the date
        // text is ignored.
        if ((date == null || date.length() == 0) && this.selectedDays.isEmpty()) {
            Toast.makeText(this, "Please select a date or day(s) for the alarm", Toast.LENGTH_SHORT).show();
            return;
        }
        Calendar now = Calendar.getInstance();
        // Falls back to the current hour and minute when none were picked: at 14:05 now, the alarm
        // is set for 14:05 on the chosen day.
        int hour = prefs.getInt("selectedHour", now.get(Calendar.HOUR_OF_DAY));
        int minute = prefs.getInt("selectedMinute", now.get(Calendar.MINUTE));
        Intent intent = new Intent(this, NotificationReceiver.class);
        intent.putExtra("taskTitle", String.valueOf(this.binding.title.getText()));
        // FLAG_IMMUTABLE is required for PendingIntents on newer Android versions.
        // FLAG_UPDATE_CURRENT makes a repeat call with the same request code replace the earlier
        // intent's extras.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        if (!this.selectedDays.isEmpty()) {
            for (String day : this.selectedDays) {
                int dayOfWeek = dayToCalendarField(day);
                Calendar when = Calendar.getInstance();
                // Setting DAY_OF_WEEK moves within the current week, so the result can lie in the
                // past; the check below then pushes it one week ahead. For example, picking Monday
                // on a Wednesday gives the next Monday.
                when.set(Calendar.DAY_OF_WEEK, dayOfWeek);
                when.set(Calendar.HOUR_OF_DAY, hour);
                when.set(Calendar.MINUTE, minute);
                when.set(Calendar.SECOND, 0);
                if (when.before(now)) {
                    when.add(Calendar.WEEK_OF_YEAR, 1);
                }
                // The Calendar day, 1 to 7, serves as the request code. Each weekday therefore
                // keeps its own alarm, separate from the dated one's code 0, and rescheduling the
                // same day replaces it.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, dayOfWeek, intent, flags);
                // Repeats every seven days, INTERVAL_DAY times 7, counted from the first trigger.
                this.alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, pendingIntent);
            }
            Toast.makeText(this, "Day-wise reminders set for " + this.selectedDays + " at " + this.binding.timeText.getText(), Toast.LENGTH_SHORT).show();
        } else {
            Calendar when = Calendar.getInstance();
            // Calendar.set takes a zero-based month, matching the Calendar.MONTH fallback. Seconds
            // are set to zero so the alarm fires on the minute.
            when.set(prefs.getInt("selectedYear", now.get(Calendar.YEAR)), prefs.getInt("selectedMonth", now.get(Calendar.MONTH)),
                    prefs.getInt("selectedDay", now.get(Calendar.DAY_OF_MONTH)), hour, minute, 0);
            this.calendar = when;
            // Every dated reminder uses request code 0, so scheduling another one replaces the
            // previous dated alarm.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, REQUEST_CODE, intent, flags);
            this.alarmManager.set(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), pendingIntent);
            Toast.makeText(this, "Reminder set for " + date + " at " + this.binding.timeText.getText(), Toast.LENGTH_SHORT).show();
        }
    }
}

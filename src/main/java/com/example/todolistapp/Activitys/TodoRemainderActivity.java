/*
 * Shows one switch mirroring is_show_reminder_notification, off when the preference is unset, and
 * writes each toggle straight back to the default preferences.
 */
package com.example.todolistapp.Activitys;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Switch;

import com.example.todolistapp.R;
import com.simple.easycalc.decimal.calculator.activity.BaseActivity;

/**
 * The to-do reminder setting: one switch for the default preference
 * "is_show_reminder_notification" that the to-do screens read.
 */
public final class TodoRemainderActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todo_remainder);
        findViewById(R.id.remainder_back).setOnClickListener(v -> finish());
        Switch reminderSwitch = findViewById(R.id.remainder_switch);
        // The state is set before the listener is attached, so loading it does not trigger a
        // write.
        reminderSwitch.setChecked(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("is_show_reminder_notification", false));
        reminderSwitch.setOnCheckedChangeListener((button, checked) -> PreferenceManager.getDefaultSharedPreferences(this)
                .edit().putBoolean("is_show_reminder_notification", checked).apply());
    }
}

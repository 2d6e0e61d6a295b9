package com.example.todolistapp.Models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One to-do, a row of table TodoListModel: title, date ("null" for a day-wise to-do), reminder
 * time, the comma-joined reminder days, and its finished/checked/day-wise flags.
 */
@Entity
public class TodoListModel {
    @NonNull
    public String title;
    @NonNull
    public String date;
    @NonNull
    public String time;
    @NonNull
    public String days;
    public int isFinished;
    public boolean isChecked;
    public boolean isDayWise;
    /**
     * With autoGenerate, an id of 0 lets Room assign the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    /** Whether the edit screen left the reminder on; not a column. */
    @Ignore
    public boolean reminderEnabled;

    /**
     * Room builds rows through this constructor, so its parameter names must match the field
     * names.
     */
    public TodoListModel(@NonNull String title, @NonNull String date, @NonNull String time, @NonNull String days,
            int isFinished, boolean isChecked, boolean isDayWise, long id) {
        this.title = title;
        this.date = date;
        this.time = time;
        this.days = days;
        this.isFinished = isFinished;
        this.isChecked = isChecked;
        this.isDayWise = isDayWise;
        this.id = id;
    }
}

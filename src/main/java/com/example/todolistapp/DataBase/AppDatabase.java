/*
 * Declares the Room database for to-do items and hands out a single lazily built instance, created
 * under a static lock with double-checked locking.
 */
package com.example.todolistapp.DataBase;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dao.BridgeWrapper;


public abstract class AppDatabase extends RoomDatabase {
    public static final Object lock = new Object();
    public static volatile AppDatabase INSTANCE;

    public abstract BridgeWrapper todoDao();

    /** The one to-do database, built on first use. */
    public static AppDatabase getDatabase(Context context) {
        if (INSTANCE == null) {
            synchronized (lock) {
                if (INSTANCE == null) {
                    // The application context keeps the shared instance from holding on to the
                    // calling activity.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "todo_database").build();
                }
            }
        }
        return INSTANCE;
    }
}

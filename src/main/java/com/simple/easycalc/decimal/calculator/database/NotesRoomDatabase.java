package com.simple.easycalc.decimal.calculator.database;

import androidx.room.RoomDatabase;

import common.Cache;

import data.notes.NotesDatabaseAccess;

/**
 * The notes Room database: one table, Notes (NoteEntity), version 2. Companion hands out the one
 * instance.
 */
public abstract class NotesRoomDatabase extends RoomDatabase {
    public static final Cache Companion = new Cache();
    /**
     * Written only under the Cache lock. It is volatile so the unlocked read in Cache.getDatabase
     * never sees a half-built instance.
     */
    public static volatile NotesRoomDatabase INSTANCE;

    public abstract NotesDatabaseAccess notesDao();
}

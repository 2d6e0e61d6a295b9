/*
 * Implements the notes database for Room, which calls these overrides while building and opening
 * it. DatabaseCallback serves as the open delegate and calls onOpen back once the connection is
 * ready. Only the Notes table is tracked for invalidation and emptied on clear. The DAO is created
 * lazily, once per database object, and shared by every caller.
 */
package com.simple.easycalc.decimal.calculator.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

import data.notes.DatabaseCallback;
import data.notes.NotesDatabaseAccess;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written in the shape of Room's generated implementation: the open delegate is DatabaseCallback
 * (variant 0), the DAO NotesDatabaseAccess.
 */
public final class NotesRoomDatabase_Impl extends NotesRoomDatabase {
    /**
     * Volatile so that the unlocked first read in notesDao() sees a fully published DAO written by
     * another thread.
     */
    public volatile NotesDatabaseAccess notesDao;

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        // Registers the DAO with an empty list, meaning it needs no type converters.
        map.put(NotesDatabaseAccess.class, Collections.emptyList());
        return map;
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so there are no shadow tables or views, and Notes is the only table
        // whose changes notify observers.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "Notes");
    }

    @Override
    protected final RoomOpenDelegate createOpenDelegate() {
        return new DatabaseCallback(this);
    }

    @Override
    public final void clearAllTables() {
        // Deletes every row of Notes; the false flag tells Room the schema has no foreign keys to
        // handle.
        performClear(false, "Notes");
    }

    /** Called by the open delegate once the database is open: starts the invalidation tracker. */
    public final void onOpen(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public final NotesDatabaseAccess notesDao() {
        NotesDatabaseAccess dao;
        // Fast path: once the DAO is built it is returned without taking the lock.
        if (this.notesDao != null) {
            return this.notesDao;
        }
        synchronized (this) {
            // Checked again under the lock so that two threads racing past the first check still
            // create only one DAO.
            if (this.notesDao == null) {
                this.notesDao = new NotesDatabaseAccess(this);
            }
            dao = this.notesDao;
        }
        return dao;
    }
}

package com.example.todolistapp.DataBase;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

import dao.BridgeWrapper;

import data.notes.DatabaseCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile BridgeWrapper todoDao;

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(BridgeWrapper.class, Collections.emptyList());
        return map;
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        HashMap map = new HashMap(0);
        HashMap map2 = new HashMap(0);
        return new InvalidationTracker(this, map, map2, "TodoListModel");
    }

    @Override
    protected final RoomOpenDelegate createOpenDelegate() {
        return new DatabaseCallback(this);
    }

    @Override
    public final void clearAllTables() {
        performClear(false, "TodoListModel");
    }

    /** Called by the open delegate once the database is open: starts the invalidation tracker. */
    public final void onOpen(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public final BridgeWrapper todoDao() {
        BridgeWrapper bridgeWrapper;
        // Fast path without the lock; the volatile field makes a wrapper built on another thread
        // visible here.
        if (this.todoDao != null) {
            return this.todoDao;
        }
        synchronized (this) {
            // Rechecked under the lock so two threads racing past the first check still create
            // only one BridgeWrapper.
            if (this.todoDao == null) {
                this.todoDao = new BridgeWrapper(this);
            }
            bridgeWrapper = this.todoDao;
        }
        return bridgeWrapper;
    }
}

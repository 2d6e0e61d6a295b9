/*
 * Supplies Room with the schema for two databases: a notes table and a to-do list table. The
 * constructor used selects which one. Each callback creates, drops and validates its own table,
 * and records the identity hash in room_master_table. Opening is forwarded to the matching
 * database implementation. The migration hooks do nothing, and creation only drops FTS sync
 * triggers.
 */
package data.notes;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate;


import androidx.room.RoomOpenDelegate.ValidationResult;

import androidx.sqlite.SQLiteConnection;

import androidx.sqlite.SQLite;

import androidx.room.util.DBUtil;

import com.example.todolistapp.DataBase.AppDatabase_Impl;
import com.simple.easycalc.decimal.calculator.database.NotesRoomDatabase_Impl;

import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;


import java.util.HashMap;
import java.util.HashSet;

public final class DatabaseCallback extends RoomOpenDelegate {
    // 0: notes database, 1: to-do list database
    public final int variant;

    /**
     * Set to the implementation that matches variant, so the casts in onOpen hold.
     */
    public final RoomDatabase database;

    /**
     * Schema version 1 for the to-do list database. The identity hash given here must match the
     * one written into room_master_table by createAllTables.
     */
    public DatabaseCallback(AppDatabase_Impl appDatabase_Impl) {
        super(1, "680b0017338807d17432c228baaa4687", "7dc2a83aab7c59e47c8d96906443f304");
        this.variant = 1;
        this.database = appDatabase_Impl;
    }

    private final void validateTables(SQLiteConnection transactionOwner) {
    }

    private final void createTables(SQLiteConnection transactionOwner) {
    }

    private final void onCreateHelper(SQLiteConnection transactionOwner) {
    }

    @Override
    public final void createAllTables(SQLiteConnection transactionOwner) {
        // Any variant other than 0 takes the to-do list branch.
        switch (this.variant) {
            case 0:
                SQLite.execSQL(transactionOwner, "CREATE TABLE IF NOT EXISTS `Notes` (`noteId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `colorcode` TEXT NOT NULL, `imgpath` TEXT, `items` TEXT NOT NULL)");
                // The master table holds one row with the fixed id 42. INSERT OR REPLACE therefore
                // overwrites the stored hash instead of adding a row.
                SQLite.execSQL(transactionOwner, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SQLite.execSQL(transactionOwner, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4d0312d4bddb0e8bce427a6c6ef69e37')");
                return;
            default:
                SQLite.execSQL(transactionOwner, "CREATE TABLE IF NOT EXISTS `TodoListModel` (`title` TEXT NOT NULL, `date` TEXT NOT NULL, `time` TEXT NOT NULL, `days` TEXT NOT NULL, `isFinished` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, `isDayWise` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                SQLite.execSQL(transactionOwner, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SQLite.execSQL(transactionOwner, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '680b0017338807d17432c228baaa4687')");
                return;
        }
    }

    @Override
    public final void dropAllTables(SQLiteConnection transactionOwner) {
        switch (this.variant) {
            case 0:
                // Only the entity table is dropped, and room_master_table is kept.
                SQLite.execSQL(transactionOwner, "DROP TABLE IF EXISTS `Notes`");
                return;
            default:
                SQLite.execSQL(transactionOwner, "DROP TABLE IF EXISTS `TodoListModel`");
                return;
        }
    }

    @Override
    public final void onPreMigrate(SQLiteConnection transactionOwner) {
        // Both variants need no work before or after a migration.
        switch (this.variant) {
            case 0:
            default:
                return;
        }
    }

    @Override
    public final void onOpen(SQLiteConnection transactionOwner) {
        // The cast matches the constructor that set variant. Pairing variant 0 with another
        // implementation would throw ClassCastException.
        switch (this.variant) {
            case 0:
                ((NotesRoomDatabase_Impl) this.database).onOpen(transactionOwner);
                return;
            default:
                ((AppDatabase_Impl) this.database).onOpen(transactionOwner);
                return;
        }
    }

    @Override
    public final void onPostMigrate(SQLiteConnection transactionOwner) {
        switch (this.variant) {
            case 0:
            default:
                return;
        }
    }

    @Override
    public final void onCreate(SQLiteConnection transactionOwner) {
        // Creation does the same thing for both variants.
        switch (this.variant) {
            case 0:
                DBUtil.dropFtsSyncTriggers(transactionOwner);
                return;
            default:
                DBUtil.dropFtsSyncTriggers(transactionOwner);
                return;
        }
    }

    @Override
    public final ValidationResult onValidateSchema(SQLiteConnection transactionOwner) {
        // Validation builds the expected table description and compares it with what
        // TableInfo.read finds in the open connection.
        switch (this.variant) {
            case 0:
                HashMap hashMap = new HashMap(7);
                // Each Column gives the name, type, not-null flag, primary-key position, default
                // and origin. noteId is key position 1, and all other columns are 0.
                hashMap.put("noteId", new Column("noteId", "INTEGER", true, 1, null, 1));
                // date and imgpath are nullable here, matching their definitions in CREATE TABLE.
                // If imgpath were created NOT NULL, the flags would differ and validation would
                // fail.
                hashMap.put("date", new Column("date", "TEXT", false, 0, null, 1));
                hashMap.put("title", new Column("title", "TEXT", true, 0, null, 1));
                hashMap.put("description", new Column("description", "TEXT", true, 0, null, 1));
                hashMap.put("colorcode", new Column("colorcode", "TEXT", true, 0, null, 1));
                hashMap.put("imgpath", new Column("imgpath", "TEXT", false, 0, null, 1));
                hashMap.put("items", new Column("items", "TEXT", true, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(0);
                TableInfo tableInfo = new TableInfo("Notes", hashMap, foreignKeys, indices);
                TableInfo existing = TableInfo.read(transactionOwner, "Notes");
                // On a mismatch, the message lists both the expected and the found description. A
                // match returns a valid result with no message.
                return !tableInfo.equals(existing) ? new ValidationResult(false, "Notes(com.simple.easycalc.decimal.calculator.database.Notes).\n Expected:\n" + tableInfo + "\n Found:\n" + existing) : new ValidationResult(true, null);
            default:
                // Eight entries for eight columns, with id as the only primary-key column.
                HashMap hashMap2 = new HashMap(8);
                hashMap2.put("title", new Column("title", "TEXT", true, 0, null, 1));
                hashMap2.put("date", new Column("date", "TEXT", true, 0, null, 1));
                hashMap2.put("time", new Column("time", "TEXT", true, 0, null, 1));
                hashMap2.put("days", new Column("days", "TEXT", true, 0, null, 1));
                hashMap2.put("isFinished", new Column("isFinished", "INTEGER", true, 0, null, 1));
                hashMap2.put("isChecked", new Column("isChecked", "INTEGER", true, 0, null, 1));
                hashMap2.put("isDayWise", new Column("isDayWise", "INTEGER", true, 0, null, 1));
                hashMap2.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                HashSet foreignKeys2 = new HashSet(0);
                HashSet indices2 = new HashSet(0);
                TableInfo tableInfo2 = new TableInfo("TodoListModel", hashMap2, foreignKeys2, indices2);
                TableInfo existing2 = TableInfo.read(transactionOwner, "TodoListModel");
                return !tableInfo2.equals(existing2) ? new ValidationResult(false, "TodoListModel(com.example.todolistapp.Models.TodoListModel).\n Expected:\n" + tableInfo2 + "\n Found:\n" + existing2) : new ValidationResult(true, null);
        }
    }

    /**
     * Schema version 2 for the notes database, with the identity hash that createAllTables writes
     * for variant 0.
     */
    public DatabaseCallback(NotesRoomDatabase_Impl notesRoomDatabase_Impl) {
        super(2, "4d0312d4bddb0e8bce427a6c6ef69e37", "b3cecbe465e919b7fc3d49ea3fa326f2");
        this.variant = 0;
        this.database = notesRoomDatabase_Impl;
    }
}

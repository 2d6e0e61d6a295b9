/*
 * Room create and open hooks chosen by kind. With kind 0, onCreate does nothing beyond a null
 * check. With kind 1, onOpen runs the default callback and then prunes old finished work each time
 * the database opens. Every other combination just runs the default callback.
 */
package data.notes;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabaseKt;
import kotlin.jvm.internal.Intrinsics;

public final class WorkDatabaseMigration extends RoomDatabase.Callback {
    public final int kind;

    public WorkDatabaseMigration(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase reminderDatabase) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(reminderDatabase, "db");
                return;
            default:
                super.onCreate(reminderDatabase);
                return;
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase reminderDatabase) {
        switch (this.kind) {
            case 1:
                super.onOpen(reminderDatabase);
                // The delete runs in a transaction: setTransactionSuccessful commits it at
                // endTransaction, while an exception skips that call so endTransaction rolls back.
                reminderDatabase.beginTransaction();
                try {
                    Object ignoredValue = WorkDatabase.Companion;
                    // The cutoff is now minus the prune threshold. A row is deleted only if its
                    // period start plus retention falls before the cutoff and no dependent work
                    // outside those states still refers to it.
                    long currentTimeMillis = System.currentTimeMillis() - WorkDatabaseKt.PRUNE_THRESHOLD_MILLIS;
                    reminderDatabase.execSQL("DELETE FROM workspec WHERE state IN (2, 3, 5) AND (period_start_time + minimum_retention_duration) < " + currentTimeMillis + " AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))");
                    reminderDatabase.setTransactionSuccessful();
                } finally {
                    reminderDatabase.endTransaction();
                }
                return;

            default:
                super.onOpen(reminderDatabase);
                return;
        }
    }
}

package app.database.transaction

import android.database.Cursor
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import db.Statement
import db.TransactionOwner

/**
 * Stand-in for Room 2.7's SupportSQLiteConnection (library internals opened by the tree's
 * HistoryItemHolder driver): a db.TransactionOwner over a SupportSQLiteDatabase. A statement that
 * reads rows (SELECT, PRAGMA, WITH) steps through a cursor; any other runs once on its first step.
 */
class FileEntryEditor(private val db: SupportSQLiteDatabase) : TransactionOwner {
    override fun prepare(sql: String): Statement = EditorStatement(db, sql)

    override fun close() = db.close()

    private class EditorStatement(private val db: SupportSQLiteDatabase, private val sql: String) : Statement {
        private val args = ArrayList<Any?>()
        private var cursor: Cursor? = null
        private val readsRows = sql.trimStart().take(6).uppercase().let {
            it.startsWith("SELECT") || it.startsWith("PRAGMA") || it.startsWith("WITH")
        }

        private fun bind(index: Int, value: Any?) {
            while (args.size < index) args.add(null)
            args[index - 1] = value
        }

        override fun bindNull(index: Int) = bind(index, null)
        override fun bindLong(index: Int, value: Long) = bind(index, value)
        override fun bindText(index: Int, value: String) = bind(index, value)

        override fun step(): Boolean {
            if (!readsRows) {
                db.execSQL(sql, args.toTypedArray())
                return false
            }
            val rows = cursor ?: db.query(SimpleSQLiteQuery(sql, args.toTypedArray())).also { cursor = it }
            return rows.moveToNext()
        }

        private fun rows(): Cursor = cursor ?: throw IllegalStateException("step() was not called")

        override fun getColumnText(index: Int): String = rows().getString(index)
        override fun getColumnCount(): Int = cursor?.columnCount ?: 0
        override fun getColumnName(index: Int): String = rows().getColumnName(index)
        override fun getLong(index: Int): Long = rows().getLong(index)
        override fun isNull(index: Int): Boolean = rows().isNull(index)

        override fun reset() {
            cursor?.close()
            cursor = null
        }

        override fun close() = reset()
    }
}

/*
 * Wraps one androidx.sqlite connection as a TransactionOwner whose statements pass straight
 * through, while TransactionState counts nesting depth. Only the outermost begin issues BEGIN, and
 * inner ones become savepoints s1, s2 and so on. Each end commits, rolls back or releases
 * according to whether setSuccessful was called at that level.
 */
package app.database.transaction

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.execSQL
import db.Statement
import db.TransactionOwner

/**
 * Stand-in for Room 2.7's pooled connection (library internals used by TransactionScope): one
 * androidx.sqlite connection, its prepared statements as db.Statement, and its transaction state
 * (BEGIN DEFERRED/IMMEDIATE/EXCLUSIVE, savepoints when nested, COMMIT or ROLLBACK at the end).
 */
class DatabaseConnection(private val connection: SQLiteConnection) : TransactionOwner {
    val transactionState = TransactionState()

    override fun prepare(sql: String): Statement = ConnectionStatement(connection.prepare(sql))

    fun openConnection(sql: String): Statement = prepare(sql)

    override fun close() = connection.close()

    inner class TransactionState {
        private var depth = 0
        private val successful = ArrayList<Boolean>()

        /** Whether a transaction is open on the connection. */
        fun assertActive(): Boolean = depth > 0

        fun beginDeferred() = begin("DEFERRED")

        fun beginImmediate() = begin("IMMEDIATE")

        fun beginExclusive() = begin("EXCLUSIVE")

        private fun begin(type: String) {
            connection.execSQL(if (depth == 0) "BEGIN $type TRANSACTION" else "SAVEPOINT s$depth")
            successful.add(false)
            depth++
        }

        fun setSuccessful() {
            if (depth > 0) successful[depth - 1] = true
        }

        fun end() {
            if (depth == 0) return
            depth--
            val commit = successful.removeAt(depth)
            if (depth == 0) {
                connection.execSQL(if (commit) "COMMIT TRANSACTION" else "ROLLBACK TRANSACTION")
            } else {
                if (!commit) connection.execSQL("ROLLBACK TRANSACTION TO SAVEPOINT s$depth")
                connection.execSQL("RELEASE SAVEPOINT s$depth")
            }
        }
    }

    private class ConnectionStatement(private val statement: SQLiteStatement) : Statement {
        override fun step() = statement.step()
        override fun bindNull(index: Int) = statement.bindNull(index)
        override fun bindLong(index: Int, value: Long) = statement.bindLong(index, value)
        override fun getColumnText(index: Int): String = statement.getText(index)
        override fun getColumnCount() = statement.getColumnCount()
        override fun getColumnName(index: Int) = statement.getColumnName(index)
        override fun getLong(index: Int) = statement.getLong(index)
        override fun isNull(index: Int) = statement.isNull(index)
        override fun reset() = statement.reset()
        override fun bindText(index: Int, value: String) = statement.bindText(index, value)
        override fun close() = statement.close()
    }
}

/*
 * Runs transactions for one DatabaseConnection and delegates state checks and begin and end calls
 * to that connection's transactionState. transaction forwards to executeTransaction, which checks
 * the state, begins in the requested mode, runs the block against a TransactionHostAdapter
 * wrapping this scope, and marks success only when the block returns. useConnection opens a
 * statement from the owner for the given SQL and closes it once the block finishes.
 */
package app.database.transaction

import connection.TransactionHost
import connection.TransactionHostAdapter
import db.Statement as CborConnection
import db.TransactionOwner
import transactor.AbstractTransactionScope
import androidx.room.Transactor.SQLiteTransactionType as TransactionMode

/**
 * Transaction scope bound to a database connection and its transaction state.
 */
class TransactionScope(
    private val owner: DatabaseConnection,
) : AbstractTransactionScope, TransactionHost {
    override suspend fun inTransaction(): Boolean = owner.transactionState.assertActive()

    override fun getOwner(): TransactionOwner = owner

    override suspend fun <R> transaction(
        mode: TransactionMode,
        block: suspend TransactionHostAdapter.() -> R,
    ): R = executeTransaction(mode, block)

    override suspend fun <R> useConnection(
        sql: String,
        block: CborConnection.() -> R,
    ): R = owner.openConnection(sql).use { c -> c.block() }

    private suspend fun <R> executeTransaction(
        mode: TransactionMode,
        block: suspend TransactionHostAdapter.() -> R,
    ): R {
        val state = owner.transactionState
        state.assertActive()
        when (mode) {
            TransactionMode.DEFERRED -> state.beginDeferred()
            TransactionMode.IMMEDIATE -> state.beginImmediate()
            TransactionMode.EXCLUSIVE -> state.beginExclusive()
        }
        // If block throws, setSuccessful is skipped, but end still runs in finally and the
        // exception reaches the caller.
        try {
            val result = TransactionHostAdapter(this, 1).block()
            state.setSuccessful()
            return result
        } finally {
            state.end()
            // The state is queried again once the transaction has ended.
            state.assertActive()
        }
    }
}

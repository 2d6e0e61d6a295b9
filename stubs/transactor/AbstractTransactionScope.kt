package transactor

import androidx.room.Transactor.SQLiteTransactionType
import connection.TransactionHostAdapter
import db.Statement

/**
 * Stand-in for Room 2.7's Transactor / PooledConnection contract as the tree's
 * app/database/transaction/TransactionScope copy implements it: ask whether a transaction is open,
 * run a block in a transaction of the given type, and use one prepared statement.
 */
interface AbstractTransactionScope {
    suspend fun inTransaction(): Boolean

    suspend fun <R> transaction(
        mode: SQLiteTransactionType,
        block: suspend TransactionHostAdapter.() -> R,
    ): R

    suspend fun <R> useConnection(sql: String, block: Statement.() -> R): R
}

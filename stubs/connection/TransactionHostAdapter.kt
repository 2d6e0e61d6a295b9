package connection

import app.database.transaction.TransactionScope

/**
 * Stand-in for Room 2.7's transaction receiver (PooledConnectionImpl's transaction impl), the
 * receiver of the blocks that app/database/transaction/TransactionScope runs in a transaction: the
 * scope it belongs to and its nesting kind.
 */
class TransactionHostAdapter(val scope: TransactionScope, val kind: Int)

package connection

import db.TransactionOwner

/**
 * Stand-in for Room 2.7's raw-connection accessor (library internals implemented by
 * app/database/transaction/TransactionScope): hands out the connection underneath.
 */
interface TransactionHost {
    fun getOwner(): TransactionOwner
}

package app.core

import app.database.transaction.TransactionScope
import connection.TransactionHostAdapter

/**
 * Stand-in for Room 2.7's trigger-based invalidation tracker (library internals used by
 * LoadCoroutine, FetchWordsCoroutine and RefreshSessionCoroutine): load reads and clears the
 * invalidated rows of room_table_modification_log inside the transaction it is given and returns
 * their table ids; refresh runs that check on its scope and hands any ids to the observer.
 */
class WordRepository(
    private val scope: TransactionScope,
    private val onInvalidated: (Set<Any?>) -> Unit,
) {
    suspend fun load(value: Any?): Any? {
        val owner = (value as TransactionHostAdapter).scope.getOwner()
        val ids = LinkedHashSet<Any?>()
        owner.prepare("SELECT * FROM room_table_modification_log WHERE invalidated = 1").use {
            while (it.step()) ids.add(it.getLong(0).toInt())
        }
        if (ids.isNotEmpty()) {
            owner.prepare("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1").use {
                it.step()
            }
        }
        return ids
    }

    suspend fun refresh() {
        val ids = FetchWordsCoroutine(this).run(scope)
        if (ids.isNotEmpty()) onInvalidated(ids)
    }
}

package app.core

import android.database.SQLException

internal class FetchWordsCoroutine(private val repo: WordRepository) {
    suspend fun run(source: TransactionScope): Set<Any?> {
        // A closed source gives an empty set without opening a transaction.
        if (source.isClosed()) {
            return emptySet()
        }
        return try {
            source.withDispatcher(
                mode = TransactionMode.IMMEDIATE,
                request = LoadCoroutine(repo)
            ) as Set<Any?>
        } catch (e: SQLException) {
            emptySet()
        }
    }
}

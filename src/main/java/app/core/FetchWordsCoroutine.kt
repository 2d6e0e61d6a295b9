package app.core

import android.database.SQLException
import androidx.room.Transactor.SQLiteTransactionType as TransactionMode
import app.database.transaction.TransactionScope

internal class FetchWordsCoroutine(private val repo: WordRepository) {
    suspend fun run(source: TransactionScope): Set<Any?> {
        // A source already inside a transaction gives an empty set without opening a nested one;
        // the next refresh checks again.
        if (source.inTransaction()) {
            return emptySet()
        }
        return try {
            source.transaction(
                mode = TransactionMode.IMMEDIATE,
                block = { LoadCoroutine(repo).run(this) }
            ) as Set<Any?>
        } catch (e: SQLException) {
            emptySet()
        }
    }
}

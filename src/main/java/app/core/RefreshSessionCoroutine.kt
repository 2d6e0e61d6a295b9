/*
 * Refreshes the repository, then releases the session even if the refresh throws.
 */
package app.core

internal class RefreshSessionCoroutine(
    private val repo: WordRepository,
    private val session: SessionHandle
) {
    suspend fun run() {
        try {
            repo.refresh()
        } finally {
            session.release()
        }
    }
}

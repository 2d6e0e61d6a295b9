/*
 * Suspending wrapper that calls reload on the retry task it holds.
 */
package app.core

internal class RefreshCoroutine(private val owner: RetryTask) {
    suspend fun run() {
        owner.reload()
    }
}

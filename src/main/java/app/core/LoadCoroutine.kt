/*
 * Suspending wrapper returning whatever the repository's load gives for the value.
 */
package app.core

internal class LoadCoroutine(private val repo: WordRepository) {
    suspend fun run(value: Any?) = repo.load(value)
}

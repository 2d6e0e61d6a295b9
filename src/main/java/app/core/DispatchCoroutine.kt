/*
 * Suspending wrapper that runs the owner's dispatcher through its dispatch call.
 */
package app.core

internal class DispatchCoroutine(private val owner: DispatchOwner) {
    suspend fun run() {
        owner.dispatcher.dispatch()
    }
}

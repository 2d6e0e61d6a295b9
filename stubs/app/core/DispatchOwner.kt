package app.core

/**
 * Stand-in for the library owner whose dispatcher DispatchCoroutine runs (unidentified library
 * internals): holds the suspend dispatch step it is given.
 */
class DispatchOwner(val dispatcher: Dispatcher) {
    /** The suspend step that DispatchCoroutine awaits. */
    fun interface Dispatcher {
        suspend fun dispatch()
    }
}

package dispatch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

/**
 * Stand-in for ServiceLifecycleDispatcher's DispatchRunnable (private in androidx.lifecycle;
 * posted by the tree's app/settings/ObjectHolder): hands one lifecycle event to the registry, at
 * most once.
 */
class DispatchRunnable(private val registry: LifecycleRegistry, private val event: Lifecycle.Event) : Runnable {
    private var wasExecuted = false

    override fun run() {
        if (!wasExecuted) {
            registry.handleLifecycleEvent(event)
            wasExecuted = true
        }
    }
}

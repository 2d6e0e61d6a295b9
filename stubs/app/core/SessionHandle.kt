package app.core

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Stand-in for Room 2.7's pending-refresh flag of the invalidation tracker (library internals
 * used by RefreshSessionCoroutine): release() marks the refresh as done so that another may start.
 */
class SessionHandle {
    val pending = AtomicBoolean(true)

    fun release() {
        pending.set(false)
    }
}

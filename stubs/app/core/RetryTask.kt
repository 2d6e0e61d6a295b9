package app.core

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Stand-in for Room 2.7's RoomTrackingLiveData refresh state (library internals used by
 * RefreshCoroutine and DownloadRunnable kind 0): the observer count, the started flag, the scope and
 * dispatcher to launch on, and reload(), which recomputes the value and clears the flag.
 */
class RetryTask(
    val scope: Scope,
    val dispatcher: CoroutineContext,
    private val compute: suspend () -> Unit,
) {
    @Volatile
    var count = 0
    val started = AtomicBoolean(false)

    suspend fun reload() {
        try {
            compute()
        } finally {
            started.set(false)
        }
    }

    /** Supplies the coroutine scope that the refresh is launched on. */
    fun interface Scope {
        fun current(): CoroutineScope
    }
}

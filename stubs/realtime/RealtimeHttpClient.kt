package realtime

import android.content.Context
import core.AppInstance
import installations.InstallationsApi
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Stand-in for Remote Config's realtime HTTP client (Firebase internals started by the tree's
 * app/settings/ObjectHolder; its server can't be had here). startConnection schedules one
 * connection attempt after the delay while listeners are registered and the back-off has passed;
 * with no realtime server the attempt ends at once and the client can be started again.
 */
class RealtimeHttpClient(
    private val app: AppInstance?,
    private val installations: InstallationsApi?,
    private val fetchHandler: ConfigFetchHandler?,
    private val activatedCache: ConfigCache?,
    private val context: Context?,
    private val listeners: Set<Any?>,
    private val metadataClient: ConfigMetadataClient?,
    private val executor: ScheduledExecutorService?,
) {
    @Volatile
    var connecting = false
        private set

    @Volatile
    var attempts = 0
        private set

    @Synchronized
    fun startConnection(delayMillis: Long) {
        if (connecting || listeners.isEmpty() || executor == null) return
        val backoffEnd = metadataClient?.backoffEndTimeMillis() ?: 0L
        val delay = maxOf(delayMillis, backoffEnd - System.currentTimeMillis(), 0L)
        connecting = true
        executor.schedule({ attemptConnection() }, delay, TimeUnit.MILLISECONDS)
    }

    private fun attemptConnection() {
        synchronized(this) {
            attempts++
            connecting = false
        }
    }
}

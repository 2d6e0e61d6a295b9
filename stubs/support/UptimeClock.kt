package support

import android.os.SystemClock

/**
 * Stand-in for datatransport's uptime clock provider (library internals built by the tree's
 * app/settings/ObjectHolder): milliseconds since boot.
 */
class UptimeClock(val kind: Int) {
    fun getTime(): Long = SystemClock.elapsedRealtime()
}

package app.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * Stand-in for ProcessLifecycleOwner's counters (private in the real class; DownloadRunnable kind
 * 22 runs its delayed pause/stop): the registry it dispatches to, the resumed and started counts,
 * and whether ON_PAUSE and ON_STOP have been sent.
 */
class VisibilityObserver(owner: LifecycleOwner) {
    val registry = LifecycleRegistry(owner)
    var count = 0
    var flag = 0
    /**
     * These start false; ProcessLifecycleOwner starts its pause-sent and stop-sent flags true.
     */
    var started = false
    var stopped = false
}

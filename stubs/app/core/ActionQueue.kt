package app.core

import java.util.ArrayDeque

/**
 * Stand-in for a library's action queue (unidentified internals used by DownloadRunnable's else
 * branch): the queued actions and the dispatcher that runs the queue.
 */
class ActionQueue(val dispatcher: Any) {
    val actions = ArrayDeque<Runnable>()
}

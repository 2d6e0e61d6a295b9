package app.core

/**
 * Stand-in for the step that drains an ActionQueue (unidentified library internals used by
 * DownloadRunnable's else branch): runs the queued actions in order.
 */
class QueueAction(private val queue: ActionQueue, val kind: Int) : Runnable {
    override fun run() {
        while (true) {
            val next = synchronized(queue.actions) { queue.actions.poll() } ?: return
            next.run()
        }
    }
}

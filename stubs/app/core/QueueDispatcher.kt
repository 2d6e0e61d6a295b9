package app.core

import java.util.concurrent.Executor

/**
 * Stand-in for the dispatcher of an ActionQueue (unidentified library internals used by
 * DownloadRunnable's else branch): hands the action to its executor.
 */
class QueueDispatcher(private val executor: Executor) {
    fun enqueue(action: Runnable) = executor.execute(action)
}

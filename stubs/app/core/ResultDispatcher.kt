package app.core

/**
 * Stand-in for a library's result dispatcher (unidentified internals run by DownloadRunnable kind
 * 12): dispatch runs the delivery it was built with.
 */
class ResultDispatcher(private val delivery: Runnable) {
    companion object {
        @JvmStatic
        fun dispatch(dispatcher: ResultDispatcher) = dispatcher.delivery.run()
    }
}

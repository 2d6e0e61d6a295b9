package app.core

/**
 * Stand-in for a library's releasable resource (unidentified internals released by DownloadRunnable
 * kind 18).
 */
fun interface Releasable {
    fun release()
}

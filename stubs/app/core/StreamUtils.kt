package app.core

import java.io.Closeable

/**
 * Stand-in for a library's closeQuietly outline (used by DownloadRunnable kind 17): closes the
 * stream and ignores a failure to close.
 */
object StreamUtils {
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (ignored: Exception) {
        }
    }
}

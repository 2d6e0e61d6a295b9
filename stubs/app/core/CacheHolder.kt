package app.core

import java.io.File
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject

/**
 * Stand-in for Crashlytics' serializable keys map (library internals written by DownloadRunnable
 * kind 2): the pending-write reference, the keys marked as changed, and the metadata store that
 * writes them as JSON under the session key (internal keys to their own file).
 */
class CacheHolder(val owner: Owner, val internal: Boolean) {
    val ref = AtomicReference<Runnable?>(null)
    val entries = AtomicMarkableReference(KeysMap(), false)

    /** The keys and values; changed ones mark the reference. */
    class KeysMap {
        // Crashlytics caps key count and length; this map has no limit.
        val values = HashMap<String, Any>()
    }

    /** The session the keys belong to, and its store. */
    class Owner(val store: Store, val key: String)

    /** Writes a session's keys as JSON files in its directory. */
    class Store(private val directory: File) {
        fun put(sessionId: String, data: Map<String, Any>, internal: Boolean) {
            val file = File(File(directory, sessionId).apply { mkdirs() }, if (internal) "internal-keys" else "keys")
            file.writeText(JSONObject(data).toString())
        }
    }
}

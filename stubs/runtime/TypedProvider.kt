package runtime

import upload.UploadSchedulerConfig

/**
 * Stand-in for datatransport's merged module providers (Dagger internals used by the tree's
 * app/settings/ObjectHolder): kind 29 provides the wall-time clock, any other kind the upload
 * scheduler config.
 */
class TypedProvider(val kind: Int) {
    /** The wall-time clock in milliseconds. */
    fun interface Clock {
        fun getTime(): Long
    }

    fun get(): Any = when (kind) {
        29 -> Clock { System.currentTimeMillis() }
        else -> UploadSchedulerConfig(30_000L, 86_400_000L)
    }
}

package upload

/**
 * Stand-in for datatransport's Uploader type handed to the event runtime by the tree's
 * app/settings/ObjectHolder (library internals): uploads one backend's pending events.
 */
fun interface EventUploader {
    fun upload(backendName: String, attempt: Int, callback: Runnable)
}

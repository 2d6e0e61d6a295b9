package upload

/**
 * Stand-in for datatransport's WorkInitializer type handed to the event runtime by the tree's
 * app/settings/ObjectHolder (library internals): reschedules pending work at start.
 */
fun interface UploadInitializer {
    fun ensureContextsScheduled()
}

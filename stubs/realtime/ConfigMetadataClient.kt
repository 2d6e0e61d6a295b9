package realtime

/**
 * Stand-in for Remote Config's metadata client type handed to the realtime client by the tree's
 * app/settings/ObjectHolder (Firebase internals): the realtime back-off end time.
 */
fun interface ConfigMetadataClient {
    fun backoffEndTimeMillis(): Long
}

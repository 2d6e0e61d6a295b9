package realtime

/**
 * Stand-in for Remote Config's fetch handler type handed to the realtime client by the tree's
 * app/settings/ObjectHolder (Firebase internals): fetches the template of at least a version.
 */
fun interface ConfigFetchHandler {
    fun fetch(minimumVersion: Long)
}

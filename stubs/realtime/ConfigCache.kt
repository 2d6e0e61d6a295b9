package realtime

/**
 * Stand-in for Remote Config's activated-config cache type handed to the realtime client by the
 * tree's app/settings/ObjectHolder (Firebase internals; firebase-config is not served): the
 * template version it holds.
 */
fun interface ConfigCache {
    fun templateVersion(): Long
}

package persistence

/**
 * Stand-in for datatransport's event-store provider (Dagger internals read by the tree's
 * app/settings/ObjectHolder).
 */
fun interface EventStorageProvider {
    fun get(): Any
}

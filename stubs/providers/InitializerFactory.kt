package providers

/**
 * Stand-in for datatransport's work-initializer provider (Dagger internals read by the tree's
 * app/settings/ObjectHolder).
 */
fun interface InitializerFactory {
    fun get(): Any
}

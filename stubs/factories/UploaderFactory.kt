package factories

/**
 * Stand-in for datatransport's uploader provider (Dagger internals read by the tree's
 * app/settings/ObjectHolder).
 */
fun interface UploaderFactory {
    fun get(): Any
}

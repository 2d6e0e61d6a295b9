package helpers

/**
 * Stand-in for datatransport's work-scheduler provider (Dagger internals read by the tree's
 * app/settings/ObjectHolder).
 */
fun interface SchedulerFactory {
    fun get(): Any
}

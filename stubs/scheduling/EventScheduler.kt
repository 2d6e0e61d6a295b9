package scheduling

/**
 * Stand-in for datatransport's Scheduler type handed to the event runtime by the tree's
 * app/settings/ObjectHolder (library internals): schedules sending of one backend's events.
 */
fun interface EventScheduler {
    fun schedule(backendName: String)
}

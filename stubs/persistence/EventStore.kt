package persistence

/**
 * Stand-in for datatransport's EventStore type (library internals; the tree's
 * app/settings/ObjectHolder hands it to the job scheduler): how many events are waiting.
 * (The store package belongs to another stand-in.)
 */
fun interface EventStore {
    fun pendingCount(): Int
}

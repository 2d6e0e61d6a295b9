package upload

/**
 * Stand-in for datatransport's SchedulerConfig (library internals provided to the tree's
 * app/settings/ObjectHolder): the base delay between upload attempts and the longest delay.
 */
class UploadSchedulerConfig(val delta: Long, val maxAllowedDelay: Long) {
    /** Delay before the given attempt: the base delay doubled per earlier attempt, capped. */
    fun delayFor(attempt: Int): Long = minOf(delta shl minOf(attempt, 20), maxAllowedDelay)
}

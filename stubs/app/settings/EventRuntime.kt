package app.settings

import runtime.TypedProvider
import scheduling.EventScheduler
import support.UptimeClock
import upload.EventUploader
import upload.UploadInitializer

/**
 * Stand-in for datatransport's TransportRuntime (library internals built by the tree's
 * ObjectHolder kind 0): the two clocks, the scheduler, the uploader and the initializer, which it
 * asks to reschedule pending work when created.
 */
class EventRuntime(
    val eventClock: TypedProvider,
    val uptimeClock: UptimeClock,
    val scheduler: EventScheduler,
    val uploader: EventUploader,
    val initializer: UploadInitializer,
) {
    init {
        initializer.ensureContextsScheduled()
    }
}

package upload

import android.content.Context
import persistence.EventStore

/**
 * Stand-in for datatransport's JobInfoScheduler (library internals built by the tree's
 * app/settings/ObjectHolder): the context, event store and scheduler config it schedules upload
 * jobs with.
 */
class JobWorkScheduler(val context: Context, val eventStore: EventStore, val config: UploadSchedulerConfig)

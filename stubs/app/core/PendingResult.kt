package app.core

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Stand-in for Firebase Messaging's service-connection bind request (library internals finished by
 * DownloadRunnable kind 15): the intent to deliver and the task completed when it is handled.
 */
class PendingResult(val intent: Intent) {
    val completion = TaskCompletionSource<Void?>()
}

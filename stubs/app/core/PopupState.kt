package app.core

import android.widget.AutoCompleteTextView

/**
 * Stand-in for Material's dropdown end-icon delegate state (library internals refreshed by
 * DownloadRunnable kind 20): the dropdown field, the update that shows whether its popup is open,
 * and the last state passed to it.
 */
class PopupState(val spinner: AutoCompleteTextView, private val onUpdate: (Boolean) -> Unit) {
    var last = false

    fun update(open: Boolean) = onUpdate(open)
}

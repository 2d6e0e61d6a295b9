package app.core

/**
 * Stand-in for a library view that shows its popup on request (unidentified internals used by
 * DownloadRunnable kind 19).
 */
fun interface PopupHolder {
    fun setPopupVisible(visible: Boolean)
}

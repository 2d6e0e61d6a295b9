package app.core

import com.google.android.material.sidesheet.SideSheetBehavior

/**
 * Stand-in for Material's SideSheetBehavior state-settling tracker (private in the real class; run
 * by DownloadRunnable kind 16): whether a settle step is posted, the behavior, the state to settle
 * to, and settleTo, which posts the next step until the sheet reaches that state.
 */
class SheetPending(val behavior: SideSheetBehavior<*>) {
    var posted = false
    var targetState = SideSheetBehavior.STATE_EXPANDED

    fun settleTo(state: Int) {
        targetState = state
        // Material posts a settling step; this sets the state at once and never resets posted.
        if (!posted) {
            posted = true
            behavior.setState(state)
        }
    }
}

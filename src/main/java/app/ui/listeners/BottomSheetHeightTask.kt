/*
 * Sets the peek height of the Material bottom sheet that hosts the icon grid to the grid root's
 * current measured height, so the collapsed sheet shows the whole grid. As a Runnable it reads the
 * height only when it runs; before the root has been laid out the height is 0, which would give a
 * peek height of 0. Every value of kind, including values outside 0 to 8, takes the same action,
 * so kind does not change the result.
 */
package app.ui.listeners

import android.view.View
import app.binding.IconGridBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

// Makes the enclosing bottom sheet peek at the full height of its content.
class BottomSheetHeightTask(
    val holder: IconGridBinding,
    val kind: Int
) : Runnable {

    /**
     * Each branch gets the behavior from the root's parent view and copies the root's height into
     * it.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // BottomSheetBehavior.from throws IllegalArgumentException unless the parent is a
                // CoordinatorLayout child whose behavior is a BottomSheetBehavior, and the cast
                // fails if the root has no parent.
                val bottomSheetBehavior = BottomSheetBehavior.from(holder.root.parent as View)
                // Height is in pixels: a root measured at 480 px gives a peek height of 480 px.
                bottomSheetBehavior.peekHeight = holder.root.height
            }

            1 -> {
                val bottomSheetBehavior = BottomSheetBehavior.from(holder.root.parent as View)
                bottomSheetBehavior.peekHeight = holder.root.height
            }

            2 -> {
                val bottomSheetBehavior = BottomSheetBehavior.from(holder.root.parent as View)
                bottomSheetBehavior.peekHeight = holder.root.height
            }

            3 -> {
                val bottomSheetBehavior = BottomSheetBehavior.from(holder.root.parent as View)
                bottomSheetBehavior.peekHeight = holder.root.height
            }

            4 -> {
                val bottomSheetBehavior = BottomSheetBehavior.from(holder.root.parent as View)
                bottomSheetBehavior.peekHeight = holder.root.height
            }

            5 -> {
                val bottomSheetBehavior = BottomSheetBehavior.from(holder.root.parent as View)
                bottomSheetBehavior.peekHeight = holder.root.height
            }

            6 -> {
                val bottomSheetBehavior = BottomSheetBehavior.from(holder.root.parent as View)
                bottomSheetBehavior.peekHeight = holder.root.height
            }

            7 -> {
                val bottomSheetBehavior = BottomSheetBehavior.from(holder.root.parent as View)
                bottomSheetBehavior.peekHeight = holder.root.height
            }

            8 -> {
                val bottomSheetBehavior = BottomSheetBehavior.from(holder.root.parent as View)
                bottomSheetBehavior.peekHeight = holder.root.height
            }

            else -> {
                val bottomSheetBehavior = BottomSheetBehavior.from(holder.root.parent as View)
                bottomSheetBehavior.peekHeight = holder.root.height
            }
        }
    }
}

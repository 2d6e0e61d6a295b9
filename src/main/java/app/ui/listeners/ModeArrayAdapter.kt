/*
 * An ArrayAdapter whose styling and id behavior are fixed once by an immutable mode chosen at
 * construction. The constructor that takes a text view resource id always uses mode 2, and the
 * other takes the mode from its caller. getView and getDropDownView let the base adapter inflate
 * and bind the row first and then restyle it, so any change to text binding belongs in the
 * resource or the base call. Any mode other than 0, 1 or 2 behaves exactly like a plain
 * ArrayAdapter.
 */
package app.ui.listeners

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

// Modes 0 and 1 style the item views with small black text; mode 2 reports stable position-based ids.
class ModeArrayAdapter : ArrayAdapter<Any> {

    /**
     * Set in both constructors and never changed, so each adapter keeps a single behavior for its
     * lifetime.
     */
    val mode: Int

    /**
     * Always mode 2, which only affects getItemId and hasStableIds; the views stay unstyled.
     */
    constructor(context: Context, resource: Int, textViewResourceId: Int, objects: Array<Any?>) : super(context, resource, textViewResourceId, objects){
        mode = 2
    }
    /**
     * The mode decides the behavior: 0 or 1 restyles the text, 2 gives position ids, and any other
     * value changes nothing.
     */
    constructor(context: Context, resource: Int, objects: Array<out Any>, mode: Int) : super(context, resource, objects){
        this.mode = mode
    }


    /**
     * Dropdown rows get the same text styling as getView plus padding, so open list entries are
     * spaced more than the closed spinner view.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        when(this.mode) {
            0 -> {
                // The cast needs the inflated row to be a TextView; with this constructor the base
                // adapter already requires the resource itself to be one.
                val view = super.getDropDownView(position, convertView, parent)
                (view as TextView).textSize = 14f
                view.setTextColor(Color.BLACK)
                // Padding values are raw pixels, not dp, so the spacing looks smaller on denser
                // screens.
                view.setPadding(16, 16, 16, 16)
                return view
            }
            // Identical to mode 0, so changing one branch without the other makes the two modes
            // differ.
            1 -> {
                val view = super.getDropDownView(position, convertView, parent)
                (view as TextView).textSize = 14f
                view.setTextColor(Color.BLACK)
                view.setPadding(16, 16, 16, 16)
                return view
            }
            else -> {
                return super.getDropDownView(position, convertView, parent)
            }
        }
    }

    /**
     * In mode 2 the id is the position, so the third item has id 2 and the ids follow positions
     * when items are inserted or removed.
     */
    override fun getItemId(position: Int): Long {
        when(this.mode) {
            2 -> {
                return position.toLong()
            }
            else -> {
                return super.getItemId(position)
            }
        }
    }

    /**
     * The closed view gets size and color but no padding, unlike the dropdown rows.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        when(this.mode) {
            0 -> {
                val view = super.getView(position, convertView, parent)
                (view as TextView).textSize = 14f
                view.setTextColor(Color.BLACK)
                return view
            }
            1 -> {
                val view = super.getView(position, convertView, parent)
                (view as TextView).textSize = 14f
                view.setTextColor(Color.BLACK)
                return view
            }
            else -> {
                return super.getView(position, convertView, parent)
            }
        }
    }

    /**
     * Reports stable ids only in mode 2, where getItemId returns the position.
     */
    override fun hasStableIds(): Boolean {
        when(this.mode) {
            2 -> {
                return true
            }
            else -> {
                return super.hasStableIds()
            }
        }
    }

}

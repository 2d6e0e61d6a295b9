package app.worldtime.adapter

import android.widget.CompoundButton
import app.database.TimeZoneItem

/**
 * Check-box listener of an added-city row; kind 0 marks the city chosen or not.
 */
class CheckedChangeListener(private val item: TimeZoneItem, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only kind 0 acts: it copies the box state into the item. Any other kind leaves the item
        // unchanged.
        when (kind) {
            0 -> item.isSelected = isChecked
        }
    }
}

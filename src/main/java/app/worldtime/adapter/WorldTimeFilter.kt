/*
 * Filters the time zones of either adapter by a case-insensitive substring match on the zone ID
 * and hands the result back to that adapter. mode selects the adapter type: 0 means
 * WorldTimeAdapter and any other value means WorldTimeAddedAdapter, and a mismatch fails with a
 * ClassCastException. performFiltering reads the adapter's unfiltered worldTimeList.
 * publishResults then assigns the matches to the adapter's visibleList and calls
 * notifyDataSetChanged.
 */
package app.worldtime.adapter

import app.database.TimeZoneItem
import android.widget.ArrayAdapter
import android.widget.Filter

class WorldTimeFilter(
    private val adapter: ArrayAdapter<*>,
    private val mode: Int
) : Filter() {

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        return when (mode) {
            0 -> {
                val results = FilterResults()
                val sourceList = (adapter as WorldTimeAdapter).worldTimeList

                // A null or empty query returns the source list itself rather than a filtered
                // copy, so visibleList then points at worldTimeList. A query such as "par" keeps
                // "Europe/Paris".
                val list = if (constraint.isNullOrEmpty()) {
                    sourceList
                } else {
                    sourceList.filter { item ->
                        item.timeZoneId.contains(constraint, ignoreCase = true)
                    }
                }

                results.count = list.size
                results.values = list
                results
            }
            else -> {
                val results = FilterResults()
                val sourceList = (adapter as WorldTimeAddedAdapter).worldTimeList

                val list = if (constraint.isNullOrEmpty()) {
                    sourceList
                } else {
                    sourceList.filter { item ->
                        item.timeZoneId.contains(constraint, ignoreCase = true)
                    }
                }

                results.count = list.size
                results.values = list
                results
            }
        }
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults) {
        when (mode) {
            0 -> {
                // The Filter framework calls publishResults on the UI thread, where it is allowed
                // to replace visibleList and notify the list view.
                val filteredList = results.values as MutableList<TimeZoneItem>
                val adapter0 = adapter as WorldTimeAdapter
                adapter0.visibleList = filteredList
                adapter0.notifyDataSetChanged()
            }
            else -> {
                val filteredList = results.values as MutableList<TimeZoneItem>
                val adapter1 = adapter as WorldTimeAddedAdapter
                adapter1.visibleList = filteredList
                adapter1.notifyDataSetChanged()
            }
        }
    }
}

/*
 * Lists time zones in rows with a check box. Each row shows the city, a region prefix with a zone
 * string formatted by ExpressionTokenizer, and the item's selection state. As in WorldTimeAdapter,
 * counts and items come from a visible list that WorldTimeFilter, here in mode 1, replaces during
 * a search, while worldTimeList keeps the full source. Row views are looked up by ID once and
 * wrapped in a CheckItemBinding. That binding is stored as the view's tag and reused from the tag
 * when Android recycles the row.
 */
package app.worldtime.adapter

import app.database.TimeZoneItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.CheckItemBinding
import app.calc.ExpressionTokenizer
import com.simple.easycalc.decimal.calculator.R
import com.simple.easycalc.decimal.calculator.WorldTime.activity.WorldTimeAddedListActivity
import java.util.ArrayList

class WorldTimeAddedAdapter(
    val worldTimeList: List<TimeZoneItem>,
    activity: WorldTimeAddedListActivity,
) :
    ArrayAdapter<TimeZoneItem>(activity, R.layout.check_item, worldTimeList),
    Filterable {
    var visibleList: MutableList<TimeZoneItem> = ArrayList(worldTimeList)
    private val inflater: LayoutInflater = LayoutInflater.from(activity)
    private var worldTimeFilter: WorldTimeFilter? = null

    override fun getCount(): Int = this.visibleList.size

    override fun getItem(i: Int): TimeZoneItem {
        return this.visibleList[i]
    }

    override fun getFilter(): Filter {
        if (worldTimeFilter == null) {
            worldTimeFilter = WorldTimeFilter(this, 1)
        }
        return worldTimeFilter!!
    }

    override fun getView(i: Int, convertView: View?, viewGroup: ViewGroup): View {
        val view: View
        val holder: CheckItemBinding

        if (convertView == null) {
            view = inflater.inflate(R.layout.check_item, viewGroup, false)

            // Each required child is looked up by ID. A missing one fails at once with a
            // NullPointerException that names the resource, rather than causing a null access
            // later.
            val checkBox1: CheckBox =
               ViewBindings.findChildViewById<CheckBox>(view, R.id.checkBox1)?:
                    throw NullPointerException("Missing required view with ID: ".plus(
                        view.resources.getResourceName(R.id.checkBox1)
                    ))

            val textView1: TextView =
                ViewBindings.findChildViewById<TextView>(view, R.id.textView1) ?:
                    throw NullPointerException("Missing required view with ID: ".plus(
                        view.resources.getResourceName(R.id.textView1)
                    ))

            val textView2: TextView = ViewBindings.findChildViewById<TextView>(view, R.id.textView2) ?:
            throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(R.id.textView2)
            ))

            val textView3: TextView = ViewBindings.findChildViewById<TextView>(view, R.id.textViewTimeZone) ?:
            throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(R.id.textViewTimeZone)
            ))

            // The row's root view must be a LinearLayout, or this cast throws.
            holder = CheckItemBinding(view as LinearLayout, checkBox1, textView1, textView2, textView3)

            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as CheckItemBinding
        }

        val item: TimeZoneItem = getItem(i)
        val timeZoneId: String = item.timeZoneId
        // split always returns at least one piece, so the city is the last segment. For example,
        // "Asia/Kolkata" gives "Kolkata", and an ID without a slash is used whole.
        val splitList: List<String> = timeZoneId.split("/")
        var cityName: String = timeZoneId

        val lastIndex = splitList.lastOrNull()
        if (lastIndex != null) {
            cityName = lastIndex
        } else {
            cityName = timeZoneId
        }

        val capitalTime: String

        val timeZoneData : List<String> = timeZoneId.split("/")
        // The prefix is the first segment, "Asia" in that example. Unlike in WorldTimeAdapter, an
        // ID with no slash, such as "UTC", yields itself here rather than an empty string.
        capitalTime = timeZoneData.firstOrNull() ?: ""

        holder.textView1.text = cityName

        val fullTimeZone: String = ExpressionTokenizer.formatTimeZone(timeZoneId)

        holder.textView3.text = fullTimeZone
        holder.textView2.text = capitalTime + " GMT +" + ExpressionTokenizer.formatTimeZone(timeZoneId)

        // The old listener is removed first. Otherwise, setting isChecked on a recycled row would
        // fire the listener bound to the previous item.
        holder.checkBox1.setOnCheckedChangeListener(null)
        holder.checkBox1.isChecked = item.isSelected
        // A new listener tied to this row's item is attached only after the checked state is set.
        holder.checkBox1.setOnCheckedChangeListener(CheckedChangeListener(item, 0))

        return view
    }
}

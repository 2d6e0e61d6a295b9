/*
 * Shows a searchable list of time zone IDs, one row per zone, with the city, the region prefix and
 * the current local time in that zone. The adapter keeps the full list it was built with and a
 * separate visible list. getCount, getItem and getView read only the visible list, which
 * WorldTimeFilter in mode 0 replaces before it refreshes the view. Each bound row gets a
 * background that depends on the item's selection flag and on a colour saved in shared
 * preferences, plus a click listener that carries its item.
 */
package app.worldtime.adapter

import androidx.core.content.ContextCompat
import app.download.DownloadContext
import app.database.TimeZoneItem
import adapter.DispatchingClickListener
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import com.simple.easycalc.decimal.calculator.R
import com.simple.easycalc.decimal.calculator.WorldTime.activity.WorldTimeListActivity
import app.viewbinding.DialogBinding
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone

class WorldTimeAdapter(
    val worldTimeList: List<TimeZoneItem>,
    activity: WorldTimeListActivity
) :
    ArrayAdapter<TimeZoneItem>(activity, R.layout.dialog, worldTimeList),
    Filterable {
    /**
     * Starts as a copy of worldTimeList so the two can differ. The filter replaces this reference,
     * and the full list stays untouched as the source for every new search.
     */
    var visibleList: MutableList<TimeZoneItem> = ArrayList(worldTimeList)
    private val inflater: LayoutInflater = LayoutInflater.from(activity)
    private var worldTimeFilter: WorldTimeFilter? = null
    var downloadContext: DownloadContext? = null

    override fun getCount(): Int = visibleList.size

    override fun getItem(position: Int): TimeZoneItem {
        return visibleList[position]
    }

    /**
     * Built lazily once and then reused, so every search on this adapter goes through the same
     * filter object in mode 0.
     */
    override fun getFilter(): Filter {
        if (worldTimeFilter == null) {
            worldTimeFilter = WorldTimeFilter(this, 0)
        }
        return worldTimeFilter!!
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: CityTimeZoneHolder
        val binding : DialogBinding

        // A new DownloadContext is assigned on every bind, so the field holds only the one from
        // the latest row bound.
        downloadContext = DownloadContext(getContext(), 2)
        // A fresh row is inflated and its holder is stored as the root's tag. A recycled row must
        // carry that tag, or the cast in the else branch throws.
        if (convertView == null) {
            binding = DialogBinding.bind(inflater.inflate(R.layout.dialog, parent, false))
            holder = CityTimeZoneHolder(binding.textView1, binding.textView2, binding.layout)
            binding.root.tag = holder
            view = binding.root
        } else {
            holder = convertView.tag as CityTimeZoneHolder
            binding = DialogBinding.bind(convertView)
            view = binding.root
        }

        val item: TimeZoneItem = getItem(position)
        var timeZoneId: String = item.timeZoneId

        var cityName: String

        // The city is everything after the last slash, e.g. "America/Argentina/Buenos_Aires" gives
        // "Buenos_Aires". An ID with no slash, such as "UTC", is used whole.
        val lastSlashIndex: Int = timeZoneId.lastIndexOf("/")
        if (lastSlashIndex != -1) {
            cityName = timeZoneId.substring(lastSlashIndex + 1, timeZoneId.length)
        }
        else {
            cityName = timeZoneId
        }

        var capitalCityTime: String

        timeZoneId = item.timeZoneId
        capitalCityTime = ""

        // The prefix is everything before the first slash, e.g. "America". With no slash it stays
        // empty, so the time text starts with " GMT +".
        val firstSlashIndex :Int = timeZoneId.indexOf("/")

        if (firstSlashIndex != -1) {
            capitalCityTime = timeZoneId.substring(0, firstSlashIndex)
        }
        holder.cityName.text = cityName

        val calendar: Calendar = Calendar.getInstance()
        // For an ID that Java does not recognise, TimeZone.getTimeZone returns GMT, so the row
        // then shows GMT time.
        val timeZone: TimeZone = TimeZone.getTimeZone(timeZoneId)

        calendar.setTimeZone(timeZone)

        val capitalCityTimeWithGmt: String = capitalCityTime + " GMT +"
        // A 12-hour clock with an AM/PM suffix, e.g. "Europe GMT +2:05 PM" (hour 0 shows as 12).
        val selectedTime: String =
            (if (calendar.get(Calendar.HOUR) == 0) 12 else calendar.get(Calendar.HOUR)).toString() + ":" +
                calendar.get(Calendar.MINUTE).toString().padStart(2, '0')

        var finalTimeString: String

        // Calendar.AM_PM picks the suffix, so 12:00 to 23:59 in the zone counts as PM.
        if (calendar.get(Calendar.AM_PM) == Calendar.AM) {
            finalTimeString = "AM"
        }
        else {
            finalTimeString = "PM"
        }

        finalTimeString = capitalCityTimeWithGmt + selectedTime + ' ' + finalTimeString
        holder.timeText.text = finalTimeString

        val background : View = holder.background

        // Selected rows use the saved colour resource as a stroke of dp_1 width. The value -1
        // means no colour was saved, and the plain selected background is used instead.
        if (item.isSelected) {
            val context : Context = getContext()
            val sharedPreferences: SharedPreferences =
                context.getSharedPreferences("SharedPref", 0)
            val selectedColor: Int = sharedPreferences.getInt("selected_color", -1)
            val selectedPosition: Int = sharedPreferences.getInt("POSITION", -1)

            if (selectedColor != -1) {
                val color : Int = ContextCompat.getColor(context, selectedColor)
                val selectedDrawable : Drawable? = ContextCompat.getDrawable(
                    context, R.drawable.b_s_b_e_stroke
                )
                // mutate gives this row its own drawable state, so setting the stroke colour does
                // not change other views that load the same drawable.
                val mutableDrawable : Drawable? = selectedDrawable?.mutate()

                if (mutableDrawable is GradientDrawable) {
                    val strokeWidth : Int = context.resources.getDimensionPixelSize(R.dimen.dp_1)
                    mutableDrawable.setStroke(strokeWidth, color)
                    background.background = mutableDrawable
                }
            } else {
                background.setBackgroundResource(R.drawable.b_s_b_e)
            }
        } else {
            background.setBackgroundResource(R.drawable.b_s_b_e_stroke)
        }

        // Re-enables the activity's shared search field every time a row is bound.
        WorldTimeListActivity.searchEditText.setEnabled(true)

        // A new listener is set on each bind, so a recycled row never keeps the previous row's
        // item.
        background.setOnClickListener(DispatchingClickListener(10, item, this))

        return view
    }
}

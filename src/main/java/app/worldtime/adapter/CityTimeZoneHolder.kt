package app.worldtime.adapter

import android.view.View
import android.widget.TextView

/**
 * Views of one world-time list row, kept as the row's tag so a recycled row is not looked up again.
 */
class CityTimeZoneHolder(
    @JvmField val cityName: TextView,
    @JvmField val timeText: TextView,
    @JvmField val background: View,
)

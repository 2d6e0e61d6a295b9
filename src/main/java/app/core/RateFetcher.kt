package app.core

import io.AppPrefs
import org.xmlpull.v1.XmlPullParser

/**
 * The currency rates download run by DownloadRunnable kind 9: reads the daily reference-rate feed
 * (Cube elements with currency and rate attributes, each against the euro) and hands the rates to
 * the listener. The feed address is the app preference [FEED_URL_KEY], by default the ECB feed.
 */
class RateFetcher(@JvmField val listener: Listener) {

    interface Listener {
        fun onRates(rates: Map<String, Double>?)
    }

    /**
     * Read on every access, so a changed preference takes effect on the next download. No
     * preferences, or no key, means the default feed.
     */
    val feedUrl: String
        get() = AppPrefs.sharedPreferences?.getString(FEED_URL_KEY, DEFAULT_FEED_URL) ?: DEFAULT_FEED_URL

    fun parseRates(parser: XmlPullParser): HashMap<String, Double> {
        val rates = HashMap<String, Double>()
        // The feed's rates are against the euro, which it does not list itself.
        rates["EUR"] = 1.0
        // Parses from the parser's current event onward, so the parser must already be set on the
        // feed's input.
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            // Only Cube elements with both attributes add a rate; Cube elements without them are
            // passed over. A repeated currency keeps its last rate, and a rate that is not a
            // number throws NumberFormatException. E.g. currency USD with rate 1.085 stores USD =
            // 1.085 per euro.
            if (event == XmlPullParser.START_TAG && parser.name == "Cube") {
                val currency = parser.getAttributeValue(null, "currency")
                val rate = parser.getAttributeValue(null, "rate")
                if (currency != null && rate != null) {
                    rates[currency] = rate.toDouble()
                }
            }
            event = parser.next()
        }
        return rates
    }

    companion object {
        const val FEED_URL_KEY = "rates_feed_url"
        const val DEFAULT_FEED_URL = "https://www.ecb.europa.eu/stats/eurofxref/eurofxref-daily.xml"
    }
}

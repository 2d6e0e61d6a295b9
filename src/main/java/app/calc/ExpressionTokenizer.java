package app.calc;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** App string helpers: the one-piece token list of an unsplit expression, and a zone's time text. */
public final class ExpressionTokenizer {
    private ExpressionTokenizer() {
    }

    /**
     * Never splits: "2+3" gives ["2+3"]. The returned list cannot be changed.
     */
    public static List<String> tokenize(String text) {
        return Collections.singletonList(text);
    }

    public static List<String> listOf(String text) {
        return tokenize(text);
    }

    /** The time now in the zone, written as the world-time rows write it, e.g. "2:05 PM". */
    public static String formatTimeZone(String zoneId) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone(zoneId));
        // HOUR runs from 0 to 11, so 0 is shown as 12: 00:05 gives "12:05 AM" and 12:05 gives
        // "12:05 PM".
        int hour = calendar.get(Calendar.HOUR);
        String time = (hour == 0 ? 12 : hour) + ":" + String.format(Locale.ROOT, "%02d", calendar.get(Calendar.MINUTE));
        return time + ' ' + (calendar.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM");
    }
}

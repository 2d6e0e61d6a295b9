package app.util;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** Parses the dates the age screen shows ("MMMM dd, yyyy", as its SimpleDateFormat). */
public final class DateFormats {
    private DateFormats() {
    }

    public static DateTimeFormatter formatterFor(Locale locale) {
        // MMMM expects month names in the given locale's language, so text written under another
        // locale fails to parse. The dd field needs two digits.
        return DateTimeFormatter.ofPattern("MMMM dd, yyyy", locale);
    }
}

package dates;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** Parses the dates the duration screen shows ("MMMM dd, yyyy", as its SimpleDateFormat). */
public final class DateFormats {
    private DateFormats() {
    }

    public static DateTimeFormatter getDateFormatter(Locale locale) {
        // MMMM expects the full month name in this locale; dd expects two digits.
        return DateTimeFormatter.ofPattern("MMMM dd, yyyy", locale);
    }
}

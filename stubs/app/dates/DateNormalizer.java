package app.dates;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for the date picker library's date helper (library internals used by
 * app/timeline/DatedLabel): the same day at midnight, so that dates compare by day only.
 */
public final class DateNormalizer {
    private DateNormalizer() {
    }

    public static Date normalize(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}

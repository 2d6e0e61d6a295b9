package app.ui.listeners;

import java.time.LocalDate;

/** Date step of the age screen: the same day one year later (the next birthday). */
public final class AgeDateHelper {
    private AgeDateHelper() {
    }

    public static LocalDate nextYear(LocalDate date) {
        // Feb 29 maps to Feb 28 in a year with no leap day.
        return date.plusYears(1);
    }
}

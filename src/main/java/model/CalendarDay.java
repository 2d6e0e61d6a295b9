package model;

/**
 * One cell of the note calendar: a date, whether it is today, and whether it lies outside the
 * shown month (padding days of the previous and next month are disabled).
 */
public final class CalendarDay {
    public final int dayOfMonth;
    public final int month;
    public final int year;
    public final boolean isToday;
    public final boolean isDisabled;

    public CalendarDay(int dayOfMonth, int month, int year, boolean isToday, boolean inMonth) {
        this.dayOfMonth = dayOfMonth;
        this.month = month;
        this.year = year;
        this.isToday = isToday;
        // The value is stored inverted: the constructor takes whether the day is in the month, and
        // the field says whether it is not.
        this.isDisabled = !inMonth;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CalendarDay)) {
            return false;
        }
        CalendarDay day = (CalendarDay) other;
        return dayOfMonth == day.dayOfMonth && month == day.month && year == day.year
                && isToday == day.isToday && isDisabled == day.isDisabled;
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, with 31 as multiplier and 1 or 0 for each flag, so
        // equal days share a hash.
        return ((((year * 31 + month) * 31 + dayOfMonth) * 31) + (isToday ? 1 : 0)) * 31 + (isDisabled ? 1 : 0);
    }
}

package app.database;

/**
 * One city of the world-time lists: its time-zone id (e.g. "Europe/Paris"), the city name, and
 * whether the user has chosen it.
 */
public final class TimeZoneItem {
    public String timeZoneId;
    public String cityName;
    /**
     * Public and mutable: changing isSelected on an item changes it for every list holding that
     * item.
     */
    public boolean isSelected;

    public TimeZoneItem(String timeZoneId, String cityName, boolean isSelected) {
        this.timeZoneId = timeZoneId;
        this.cityName = cityName;
        this.isSelected = isSelected;
    }
}

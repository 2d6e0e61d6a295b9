package app.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import app.database.TimeZoneItem;

import java.util.ArrayList;
import java.util.List;

import database.DatabaseHelper;

/**
 * The world-time cities DAO: CITY_TIMEZONE_TABLE holds every downloaded zone with its
 * SELECTED_CITY flag, SELECTED_CITY_TIMEZONE_TABLE the cities saved to "my cities". CITY_NAME
 * holds the zone id (e.g. "Europe/Paris"). kind is the caller's tag (2 for the world-time
 * screens) and changes nothing.
 */
public final class DownloadContext {
    public final Context context;
    public final int kind;

    public DownloadContext(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /**
     * Every downloaded zone, in name order, selected while it is in "my cities" (a city deleted
     * there is no longer selected here, so saving the picker does not add it back).
     */
    public ArrayList<TimeZoneItem> getAllCities() {
        // The IN subquery yields 1 or 0 for each row, so the flag comes from "my cities" and not
        // from the stored SELECTED_CITY column. Rows come back sorted by zone id.
        return read("SELECT CITY_NAME, CITY_NAME IN (SELECT CITY_NAME FROM SELECTED_CITY_TIMEZONE_TABLE)"
                + " FROM CITY_TIMEZONE_TABLE ORDER BY CITY_NAME", true);
    }

    /** The cities saved to "my cities". */
    public ArrayList<TimeZoneItem> getSelectedCities() {
        return read("SELECT CITY_NAME FROM SELECTED_CITY_TIMEZONE_TABLE", false);
    }

    /**
     * With withFlag false every row comes back selected. With true, column 1 is read as the flag.
     * Each call opens its own helper, and the database is closed even when the query throws.
     */
    private ArrayList<TimeZoneItem> read(String sql, boolean withFlag) {
        ArrayList<TimeZoneItem> items = new ArrayList<>();
        SQLiteDatabase db = new DatabaseHelper(this.context).getReadableDatabase();
        try (Cursor cursor = db.rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                String zone = cursor.getString(0);
                // The zone id is passed for both of the first two arguments.
                items.add(new TimeZoneItem(zone, zone, !withFlag || cursor.getInt(1) != 0));
            }
        } finally {
            db.close();
        }
        return items;
    }

    /** Stores the item's selected flag. */
    public void update(TimeZoneItem item) {
        SQLiteDatabase db = new DatabaseHelper(this.context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("SELECTED_CITY", item.isSelected);
        // A name with no row matches nothing, and no row is inserted.
        db.update("CITY_TIMEZONE_TABLE", values, "CITY_NAME = ?", new String[]{item.cityName});
        db.close();
    }

    /** Makes "my cities" follow the flags: adds the selected cities it lacks, drops the others. */
    public void saveSelection(List<TimeZoneItem> items) {
        SQLiteDatabase db = new DatabaseHelper(this.context).getWritableDatabase();
        // An empty list changes nothing. Deleting a city that is not saved removes no rows.
        for (TimeZoneItem item : items) {
            String[] name = {item.cityName};
            if (!item.isSelected) {
                db.delete("SELECTED_CITY_TIMEZONE_TABLE", "CITY_NAME = ?", name);
            } else if (DatabaseUtils.queryNumEntries(db, "SELECTED_CITY_TIMEZONE_TABLE", "CITY_NAME = ?", name) == 0) {
                ContentValues values = new ContentValues();
                values.put("CITY_NAME", item.cityName);
                db.insert("SELECTED_CITY_TIMEZONE_TABLE", null, values);
            }
        }
        db.close();
    }
}

package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's own SQLite database: the calculator history and the world-time city tables (every
 * downloaded time zone, and the cities the user added).
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "calculator.db";
    public static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        // The null cursor factory means the default cursors are used.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // With AUTOINCREMENT, ids of deleted history rows are never handed out again.
        db.execSQL("CREATE TABLE history (id INTEGER PRIMARY KEY AUTOINCREMENT, input TEXT, result TEXT, timestamp TEXT)");
        // There is no key, so the same city can be stored more than once.
        db.execSQL("CREATE TABLE CITY_TIMEZONE_TABLE (CITY_NAME TEXT, CITY_COUNTRY_CODE TEXT, SELECTED_CITY INTEGER)");
        db.execSQL("CREATE TABLE SELECTED_CITY_TIMEZONE_TABLE (CITY_NAME TEXT, CITY_COUNTRY_CODE TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

package io;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import kotlin.Pair;

/**
 * The app's preference holder: one "SharedPref" file, read through {@link #sharedPreferences} and
 * written through {@link #editor}. The screens call init under several names; all do the same.
 */
public final class AppPrefs {
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor editor;

    private AppPrefs() {
    }

    /**
     * Must run before saveString or saveInt, which use the static editor and throw
     * NullPointerException until it is set.
     */
    public static void init(Context context) {
        init(context.getSharedPreferences("SharedPref", Context.MODE_PRIVATE));
    }

    /**
     * Each call replaces both statics, so the last init decides which file later saves go to.
     */
    public static void init(SharedPreferences preferences) {
        sharedPreferences = preferences;
        editor = preferences.edit();
    }

    public static void setup(Context context) {
        init(context);
    }

    public static void apply(Context context) {
        init(context);
    }

    public static void applyTo(Context context) {
        init(context);
    }

    public static void applyPreferences(Context context) {
        init(context);
    }

    public static void applySettings(Context context) {
        init(context);
    }

    public static void initialize(Context context) {
        init(context);
    }

    /**
     * apply writes to disk in the background. The value is readable at once, but a failed write is
     * not reported.
     */
    public static void saveString(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * The value comes before the key, the reverse of saveString.
     */
    public static void saveInt(int value, String key) {
        editor.putInt(key, value);
        editor.apply();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    /** The saved colour resource id (-1 when none was chosen) and the theme position. */
    public static Pair<Integer, Integer> getColorPosition(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("SharedPref", Context.MODE_PRIVATE);
        return new Pair<>(preferences.getInt("selected_color", -1), preferences.getInt("POSITION", -1));
    }

    public static Pair<Integer, Integer> getThemeSelection(Context context) {
        return getColorPosition(context);
    }
}

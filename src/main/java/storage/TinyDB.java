package storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default preferences; the chosen language code is kept under "key".
 */
public final class TinyDB {
    public final SharedPreferences preferences;

    public TinyDB(Context context) {
        // The default preferences are one file for the whole app, so every reader sees the same
        // values.
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
}

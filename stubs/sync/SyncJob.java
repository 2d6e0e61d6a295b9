package sync;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Crashlytics' SettingsController load step (library internals used by the tree's
 * BackPressAction.then): the settings store (SharedPreferences), the request whose key the loaded
 * settings are stored under, and the task completed when they are loaded.
 */
public final class SyncJob {
    /** Settings store backed by SharedPreferences; a null value removes the key. */
    public static final class Store {
        public final SharedPreferences prefs;

        public Store(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public void save(String key, Object value) {
            SharedPreferences.Editor editor = prefs.edit();
            if (value == null) {
                editor.remove(key);
            } else {
                editor.putString(key, value.toString());
            }
            editor.apply();
        }
    }

    /** The settings request: the key its instance identifier is stored under. */
    public static final class Request {
        public final String key;

        public Request(String key) {
            this.key = key;
        }
    }

    public final Store store;
    public final Request request;
    public final TaskCompletionSource<Object> completion = new TaskCompletionSource<>();
    public long loadedAtMillis;

    public SyncJob(Store store, Request request) {
        this.store = store;
        this.request = request;
    }

    /** Marks the settings as loaded now. */
    public static void prepare(SyncJob job) {
        job.loadedAtMillis = System.currentTimeMillis();
        Log.d("FirebaseCrashlytics", "Loaded settings for " + job.request.key);
    }
}

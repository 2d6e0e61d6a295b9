package analytics;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Crashlytics' analytics connector logger (library internals used by the tree's
 * BackPressAction as a breadcrumb receiver). Firebase Analytics is not served here, so the events
 * are kept in order in this object and written to the log.
 */
public final class EventLoggerImpl implements EventLogger {
    /** One logged event: origin, name and parameters. */
    public static final class Event {
        public final String origin;
        public final String name;
        public final Bundle params;

        Event(String origin, String name, Bundle params) {
            this.origin = origin;
            this.name = name;
            this.params = params;
        }
    }

    public final List<Event> events = new ArrayList<>();

    @Override
    public void logEvent(String name, Bundle params) {
        logEvent("clx", name, params);
    }

    public synchronized void logEvent(String origin, String name, Bundle params) {
        events.add(new Event(origin, name, params));
        Log.d("FirebaseCrashlytics", "Logging event " + name + " to Firebase Analytics with params " + params);
    }
}

package analytics;

import android.os.Bundle;

/**
 * Stand-in for Crashlytics' analytics event logger interface (library internals; the tree's
 * BackPressAction casts its target to it): logs one named event with its parameters.
 */
public interface EventLogger {
    void logEvent(String name, Bundle params);
}

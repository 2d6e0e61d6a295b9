// Stand-in for Firebase Analytics (firebase-analytics): there is no analytics service here, so
// events are accepted and dropped.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
    }

    /**
     * logEvent in the form that most screens call it.
     */
    public void a(Bundle params, String name) {
        logEvent(name, params);
    }
}

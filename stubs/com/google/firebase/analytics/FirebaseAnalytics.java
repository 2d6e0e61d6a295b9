// Stand-in for Firebase Analytics (firebase-analytics): there is no analytics service here, so
// each event is written to the log (tag "FA", as the real library's debug log does) and goes no
// further.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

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
        Log.v("FA", "Logging event: " + name + ", " + params);
    }

    /**
     * logEvent in the form that most screens call it.
     */
    public void a(Bundle params, String name) {
        logEvent(name, params);
    }
}

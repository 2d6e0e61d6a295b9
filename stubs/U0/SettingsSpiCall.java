// Stand-in for Crashlytics (firebase-crashlytics): the role of DefaultSettingsSpiCall in the tree's
// app/tasks/QueryTask (mode 3; there under U0.k_2, a name that the app uses for its own listener):
// the settings address (m), the query values (q) and the headers (i) of the settings request.
package U0;

import android.os.Build;

import java.util.HashMap;

import N3.d_2;

public final class SettingsSpiCall {
    public final String m;

    public SettingsSpiCall(String url) {
        this.m = url;
    }

    public static HashMap q(d_2 request) {
        HashMap<String, String> params = new HashMap<>();
        params.put("build_version", request.buildVersion);
        params.put("display_version", request.displayVersion);
        params.put("source", Integer.toString(request.source));
        if (request.instanceId != null && !request.instanceId.isEmpty()) {
            params.put("instance", request.instanceId);
        }
        return params;
    }

    /**
     * Crashlytics also sends SDK, OS and installation headers; this stub omits them.
     */
    public static void i(a2.d_2 httpRequest, d_2 request) {
        HashMap<String, String> headers = httpRequest.o;
        headers.put("X-CRASHLYTICS-GOOGLE-APP-ID", request.googleAppId);
        headers.put("X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        headers.put("X-CRASHLYTICS-DEVICE-MODEL", Build.MODEL);
        headers.put("Accept", "application/json");
    }
}

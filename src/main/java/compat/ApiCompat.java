/*
 * Static one-call wrappers around Android platform APIs: building a Topics request, naming the ads
 * SDK on it, setting a pending-intent background start mode, turning on identity sharing for a
 * broadcast, and sending a broadcast with an options bundle.
 */
package compat;

import android.adservices.topics.GetTopicsRequest;
import android.app.ActivityOptions;
import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class ApiCompat {
    public static GetTopicsRequest.Builder newTopicsRequest() {
        return new GetTopicsRequest.Builder();
    }

    public static GetTopicsRequest.Builder withAdsSdkName(GetTopicsRequest.Builder builder) {
        // Returns the builder that the setter returns, so the call can be chained before build().
        return builder.setAdsSdkName("com.google.android.gms.ads");
    }

    public static ActivityOptions withBackgroundStartMode(ActivityOptions activityOptions) {
        return activityOptions.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static BroadcastOptions withShareIdentity(BroadcastOptions broadcastOptions) {
        return broadcastOptions.setShareIdentityEnabled(true);
    }

    public static void sendBroadcastWithOptions(Context context, Intent intent, Bundle bundle) {
        context.sendBroadcast(intent, null, bundle);
    }
}

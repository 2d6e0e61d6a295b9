// Stand-in for the consent SDK (UMP, user-messaging-platform), under the internal name that
// SplashActivity imports: the role of UserMessagingPlatform.getConsentInformation(Context).
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

/**
 * Holds the app's one consent information.
 */
public final class zza {
    private static zza instance;
    private final zzj consentInformation = new zzj();

    private zza() {
    }

    public static synchronized zza zza(Context context) {
        if (instance == null) {
            instance = new zza();
        }
        return instance;
    }

    public zzj zzb() {
        return consentInformation;
    }
}

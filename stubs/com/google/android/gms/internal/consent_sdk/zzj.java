// Stand-in for the consent SDK (UMP, user-messaging-platform), under the internal name that
// SplashActivity imports: the role of ConsentInformation. No consent server can be asked here:
// consent is not required, ads may be requested, and no privacy options are needed.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.consent.ConsentUpdateFailureListener;
import app.consent.ConsentUpdateListener;
import app.consent.PrivacyOptionsRequirementStatus;
import requests.ConsentRequest;

public final class zzj {
    /**
     * The update succeeds; the listener hears of it later on the main thread, as from the real
     * SDK.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequest request,
            ConsentUpdateListener onSuccess, ConsentUpdateFailureListener onFailure) {
        // This stub never calls onFailure; the real SDK calls it when the update fails.
        new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
    }

    public boolean canRequestAds() {
        return true;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }
}

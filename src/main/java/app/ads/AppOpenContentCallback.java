/*
 * Receives full-screen ad events for one of two kinds, fixed by which constructor built it. Kind 0
 * pairs an AppOpenManager with an Activity. When its ad is dismissed or fails to show, the
 * manager's cached ad and showing flag are cleared. A new ad is then loaded only if the
 * "adShowNew" preference is exactly "on" and "appOpenId" is neither empty nor the text "null".
 * Kind 1 pairs a mediation adapter with its interstitial listener, and passes dismissal and
 * display on as onAdClosed and onAdOpened. AppPrefs.sharedPreferences must be set before any
 * kind-0 event, or an uninitialized-property exception is thrown.
 */
package app.ads;

import tasks.AdRequestHelper;

import kotlin.text.StringsKt;

import io.AppPrefs;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class AppOpenContentCallback extends FullScreenContentCallback {
    // 0: app open ad shown by AppOpenManager, 1: mediation interstitial
    public final int kind;

    private final void handleEvent() {
    }

    /**
     * Holds the Activity for kind 0 and the MediationInterstitialListener for kind 1, so the casts
     * in each handler are only valid when kind matches the constructor used.
     */
    public final java.lang.Object listener;
    /**
     * Holds the AppOpenManager for kind 0 and the AbstractAdViewAdapter for kind 1.
     */
    public final java.lang.Object target;

    public AppOpenContentCallback(AppOpenManager manager, AdRequestHelper helper, Activity context) {
        super();
        this.kind = 0;
        this.target = manager;
        this.listener = context;
    }

    public AppOpenContentCallback(AbstractAdViewAdapter instance, MediationInterstitialListener mediationAdLoadCallback) {
        super();
        this.kind = 1;
        this.target = instance;
        this.listener = mediationAdLoadCallback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0:
                AppOpenManager appOpenManager = (AppOpenManager) this.target;
                // Clearing the ad first matters because load returns early while a cached ad is
                // under four hours old, so without it the reload below would be skipped.
                appOpenManager.appOpenAd = null;
                appOpenManager.showing = false;
                SharedPreferences sharedPreferences = AppPrefs.sharedPreferences;
                // Intrinsics.throwUninitializedPropertyAccessException always throws, so the
                // following throw null is never reached.
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                // StringsKt.equals with false compares case-sensitively, so "On" or "ON" leaves
                // ads off, and a missing key falls back to "off".
                if (StringsKt.equals(sharedPreferences.getString("adShowNew", "off"), "on", false)) {
                    SharedPreferences sharedPreferences2 = AppPrefs.sharedPreferences;
                    if (sharedPreferences2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        throw null;
                    }
                    // String.valueOf turns a null preference into the text "null", which is why
                    // the next check rejects that string as well as the empty default.
                    if (String.valueOf(sharedPreferences2.getString("appOpenId", "")).length() > 0) {
                        SharedPreferences sharedPreferences3 = AppPrefs.sharedPreferences;
                        if (sharedPreferences3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                            throw null;
                        }
                        if (!String.valueOf(sharedPreferences3.getString("appOpenId", "")).equals("null")) {
                            appOpenManager.load((Activity) this.listener);
                        }
                    }
                }
                break;
            default:
                ((MediationInterstitialListener) this.listener).onAdClosed((AbstractAdViewAdapter) this.target);
                break;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(adError, "adError");
                AppOpenManager appOpenManager = (AppOpenManager) this.target;
                // Same reset-and-reload path as dismissal, so a failed show is followed by a fresh
                // load under the same preference checks.
                appOpenManager.appOpenAd = null;
                appOpenManager.showing = false;
                SharedPreferences sharedPreferences = AppPrefs.sharedPreferences;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                if (StringsKt.equals(sharedPreferences.getString("adShowNew", "off"), "on", false)) {
                    SharedPreferences sharedPreferences2 = AppPrefs.sharedPreferences;
                    if (sharedPreferences2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        throw null;
                    }
                    if (String.valueOf(sharedPreferences2.getString("appOpenId", "")).length() > 0) {
                        SharedPreferences sharedPreferences3 = AppPrefs.sharedPreferences;
                        if (sharedPreferences3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                            throw null;
                        }
                        if (!String.valueOf(sharedPreferences3.getString("appOpenId", "")).equals("null")) {
                            appOpenManager.load((Activity) this.listener);
                        }
                    }
                }
                break;
            default:
                // Kind 1 only calls the base handler here and does not tell the mediation listener
                // about the failure.
                super.onAdFailedToShowFullScreenContent(adError);
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0:
                // Kind 0 takes no action when the ad appears.
                break;
            default:
                ((MediationInterstitialListener) this.listener).onAdOpened((AbstractAdViewAdapter) this.target);
                break;
        }
    }
}

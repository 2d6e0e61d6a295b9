/*
 * Reports the result of an AppOpenAd.load started by AppOpenManager back into that manager. Both
 * outcomes clear its loading flag so a later load can begin. Success also stores the ad and the
 * current time in epoch milliseconds, which load compares against its four-hour freshness limit.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        this.manager.loading = false;
        // The error code is read but not stored, so a failure leaves appOpenAd at its previous
        // value.
        loadAdError.getCode();
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AppOpenManager appOpenManager = this.manager;
        appOpenManager.appOpenAd = ad;
        appOpenManager.loading = false;
        appOpenManager.loadTime = new Date().getTime();
    }
}

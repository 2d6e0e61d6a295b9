/*
 * Interstitial load callback that, unlike InterstitialLoadCallback, writes nothing to AdState. A
 * loaded ad only gets a FullScreenFailureCallback attached, and a failure only reaches the base
 * handler.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadLogger extends InterstitialAdLoadCallback {

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        super.onAdFailedToLoad(loadAdError);
        loadAdError.getCode();
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        super.onAdLoaded(interstitialAd);
        // This class keeps no reference to the ad after attaching the callback.
        interstitialAd.setFullScreenContentCallback(new FullScreenFailureCallback());
    }
}

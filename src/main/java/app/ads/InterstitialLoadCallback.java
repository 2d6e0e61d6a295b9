/*
 * Feeds the outcome of an interstitial load into the shared AdState. On success it attaches an
 * InterstitialShowCallback with the same Activity, which continues the cycle when the ad is shown:
 * the slot is cleared, the state becomes "show", and AdHelper.loadInterstitial requests the next
 * ad. On failure the slot is emptied so no earlier ad remains alongside the "failed" state.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import app.state.AdState;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads into the shared AdState slot and sets the interstitial state to "loaded" or "failed".
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Kept only to hand to InterstitialShowCallback, which uses it for the follow-up load.
     */
    public final Activity activity;

    public InterstitialLoadCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        super.onAdFailedToLoad(loadAdError);
        AdState.interstitialAd = null;
        AdState.interstitialState = "failed";
        loadAdError.getCode();
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        super.onAdLoaded(interstitialAd);
        AdState.interstitialAd = interstitialAd;
        AdState.interstitialState = "loaded";
        // The callback is attached before the ad can be shown, so display events update AdState.
        interstitialAd.setFullScreenContentCallback(new InterstitialShowCallback(this.activity));
    }
}

/*
 * Tracks an interstitial's display in AdState. Once the ad is shown, it empties the shared slot,
 * sets the state to "show", and starts loading the next ad with the stored Activity. A show
 * failure sets the state to "failed" but leaves the ad in the slot.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import app.state.AdState;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialShowCallback extends FullScreenContentCallback {
    public final Activity activity;

    public InterstitialShowCallback(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        super.onAdFailedToShowFullScreenContent(adError);
        AdState.interstitialState = "failed";
        adError.getCode();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        // The slot is cleared as soon as the ad appears, so later code sees no ad until the load
        // started below succeeds.
        AdState.interstitialAd = null;
        AdState.interstitialState = "show";
        AdHelper.loadInterstitial(this.activity);
    }
}

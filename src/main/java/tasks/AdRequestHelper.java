package tasks;

import app.consent.ConsentUpdateFailureListener;
import app.consent.FormError;
import app.state.AdState;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Ad request callbacks, by kind (also imported as app.nativeads. and helper.AdRequestHelper).
 * 12: a failed consent update, after which the splash carries on with the consent already stored;
 * 25: the splash's native ad, kept in AdState until a screen shows it.
 */
public final class AdRequestHelper implements ConsentUpdateFailureListener, NativeAd.OnNativeAdLoadedListener {
    public final int kind;

    public AdRequestHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Each loaded ad replaces the one kept before, which this class no longer references.
        AdState.nativeAd = nativeAd;
    }
}

/*
 * Full-screen callback attached to interstitials loaded by InterstitialLoadLogger. It overrides
 * only show failure, passing the error to the base handler and reading its code.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenFailureCallback extends FullScreenContentCallback {

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        super.onAdFailedToShowFullScreenContent(adError);
        adError.getCode();
    }
}

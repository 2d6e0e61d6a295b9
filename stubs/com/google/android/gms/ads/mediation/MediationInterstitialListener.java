// Stand-in for Google Mobile Ads (play-services-ads: not served): the mediation listener of an
// interstitial adapter. No mediation runs here.
package com.google.android.gms.ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;

public interface MediationInterstitialListener {
    void onAdClosed(AbstractAdViewAdapter adapter);

    void onAdOpened(AbstractAdViewAdapter adapter);
}

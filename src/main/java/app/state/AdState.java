package app.state;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The ads' shared state, read and written by AdHelper, its callbacks and the splash (also imported
 * as ads.AdsManager). A state string is "show" or "failed" when a new request may start,
 * "loading" while one runs and "loaded" while its ad waits to be shown.
 */
public final class AdState {
    /**
     * Starts at "show" so the first request may start.
     */
    public static String interstitialState = "show";
    public static InterstitialAdLoadCallback interstitialAdLoadCallback;
    public static InterstitialAdLoadCallback splashInterstitialAdLoadCallback;
    public static InterstitialAd interstitialAd;
    /** Calls of AdHelper.showInterstitial so far. */
    public static int interstitialCount;

    /**
     * Starts at "show", like interstitialState, so the first native request may start.
     */
    public static String nativeState = "show";
    /** A native ad ready to be shown once. */
    public static NativeAd nativeAd;
    /** The next native ad, preloaded. */
    public static NativeAd pendingNativeAd;
    public static Object rewardedAd;

    /**
     * Every field is static and shared by every screen for the life of the process. A view kept
     * here belongs to the screen that created it.
     */
    public static AdView bannerAdView;
    /** The banner placeholder: a loading view and the frame that holds the banner. */
    public static FrameLayout rlBannerAdView;
    public static View linBannerLoading;
    public static FrameLayout flBannerAdView;
    /** Set while a banner is loading or loaded. */
    public static boolean bannerLoaded;
    public static boolean isLoading;
    /** Views that a banner listener puts into flBannerAdView once their ad has loaded. */
    public static View pendingBannerView;
    public static View pendingNativeView;

    private AdState() {
    }
}

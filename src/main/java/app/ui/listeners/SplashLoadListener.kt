/*
 * Handles two asynchronous results for the splash screen: a successful consent-info update and the
 * completion of a remote config fetch. A consent update hands off to the consent form helper, and
 * refreshConsentState starts ads only once the consent manager allows ad requests. onComplete acts
 * only on a successful task: it copies remote config values into AppPrefs and then reads them back
 * from AppPrefs.sharedPreferences to decide which ads to preload. Each preload (splash
 * interstitial, splash banner, native and app open) needs adShowNew to be exactly "on" and a
 * non-empty id that is not the text "null".
 */
package app.ui.listeners

import android.view.View
import android.widget.FrameLayout
import app.ads.AdHelper
import app.ads.BannerAdListener
import app.ads.InterstitialLoadLogger
import app.callbacks.ConsentInfoCallback
import app.consent.ConsentUpdateListener
import app.consent.PrivacyOptionsRequirementStatus
import app.state.AdState
import app.state.ConsentFormHelper
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.simple.easycalc.decimal.calculator.R
import com.simple.easycalc.decimal.calculator.activity.SplashActivity
import com.type.easy.ETCAdsManager.ETCApplicationController
import io.AppPrefs
import tasks.AdRequestHelper

/**
 * Registered both as the consent update listener and as the completion listener of the remote
 * config fetch task.
 */
class SplashLoadListener(val splash: SplashActivity) : ConsentUpdateListener,
    OnCompleteListener<Any> {
    /**
     * Consent info arrived, so the form is shown if required, with results going to a
     * ConsentInfoCallback built with this splash and 1.
     */
    override fun onConsentInfoUpdateSuccess() {
        ConsentFormHelper.loadAndShowConsentFormIfRequired(
            splash.activity,
            ConsentInfoCallback(splash, 1)
        )
    }

    /**
     * Each check is separate: ads can start without the menu being refreshed, and the reverse.
     */
    fun refreshConsentState() {
        if (splash.googleMobileAdsConsentManager.canRequestAds()) {
            splash.initializeAds()
        }
        // Rebuilding the options menu lets it reflect that privacy options must now be offered.
        if (splash.googleMobileAdsConsentManager.privacyOptionsRequirementStatus == PrivacyOptionsRequirementStatus.REQUIRED) {
            splash.invalidateOptionsMenu()
        }
    }

    /**
     * A failed task saves and loads nothing, so the values saved by an earlier run stay in place.
     */
    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful) {
            // Persist the fetched remote config values, then preload the enabled ads.
            AppPrefs.saveString("adShowNew", splash.firebaseRemoteConfig.getString("adShowNew"))
            // If the remote value is empty or not a whole number, the stored value stays as it
            // was and the later saves and loads still run.
            splash.firebaseRemoteConfig.getString("cAppOpen").toIntOrNull()?.let { AppPrefs.saveInt(it, "cAppOpen") }
            // These saves come first because every check below reads the same keys back from
            // AppPrefs.sharedPreferences.
            AppPrefs.saveString("appOpenId", splash.firebaseRemoteConfig.getString("appOpenId"))
            AppPrefs.saveString("splashInterId", splash.firebaseRemoteConfig.getString("splashInterId"))
            AppPrefs.saveString("interId", splash.firebaseRemoteConfig.getString("interId"))
            splash.firebaseRemoteConfig.getString("Incount").toIntOrNull()?.let { AppPrefs.saveInt(it, "Incount") }
            AppPrefs.saveString("nativeId", splash.firebaseRemoteConfig.getString("nativeId"))
            AppPrefs.saveString("splashBannerId", splash.firebaseRemoteConfig.getString("splashBannerId"))
            AppPrefs.saveString("bannerId", splash.firebaseRemoteConfig.getString("bannerId"))
            AppPrefs.saveString("PolicyLink", splash.firebaseRemoteConfig.getString("PolicyLink"))
            // FirstTime defaults to true, so when the key has never been written the splash
            // interstitial is skipped and only the later loads can run.
            if (!AppPrefs.sharedPreferences.getBoolean("FirstTime", true)) {
                val activity = splash.activity
                // The comparison is case-sensitive, so "ON" or "On" counts as off, and a missing
                // key falls back to "off".
                if (AppPrefs.sharedPreferences.getString("adShowNew", "off").equals("on", false)) {
                    if (AppPrefs.sharedPreferences.getString("splashInterId", "").toString().isNotEmpty()) {
                        // A stored null would become the text "null" through toString, so this
                        // check also drops that case.
                        if (AppPrefs.sharedPreferences.getString("splashInterId", "").toString() != "null") {
                            val adRequest = AdRequest.Builder().build()
                            // The callback is kept in AdState and the same instance is passed to
                            // load, so this load reports to the instance other code can reach.
                            AdState.splashInterstitialAdLoadCallback = InterstitialLoadLogger()
                            InterstitialAd.load(
                                activity,
                                AppPrefs.sharedPreferences.getString("splashInterId", "").toString(),
                                adRequest,
                                AdState.splashInterstitialAdLoadCallback
                            )
                        }
                    }
                }
            }
            val adContainerView = splash.binding.adContainer
            if (AppPrefs.sharedPreferences.getString("adShowNew", "off").equals("on", false)) {
                if (AppPrefs.sharedPreferences.getString("splashBannerId", "").toString().isNotEmpty()) {
                    if (AppPrefs.sharedPreferences.getString("splashBannerId", "").toString() != "null") {
                        AdState.bannerAdView = AdView(splash)
                        AdState.rlBannerAdView =
                            splash.layoutInflater.inflate(R.layout.adlay, null) as FrameLayout
                        // Clearing the container first keeps a repeated call from stacking a
                        // second ad layout.
                        adContainerView.removeAllViews()
                        adContainerView.addView(AdState.rlBannerAdView)
                        AdState.linBannerLoading =
                            AdState.rlBannerAdView.findViewById(R.id.linBannerLoading)
                        AdState.flBannerAdView = AdState.rlBannerAdView.findViewById(R.id.flBannerAdView)
                        // The loading placeholder shows and the ad frame stays hidden until the
                        // banner loads.
                        AdState.linBannerLoading.visibility = View.VISIBLE
                        AdState.flBannerAdView.visibility = View.GONE
                        AdState.bannerAdView!!.adUnitId =
                            AppPrefs.sharedPreferences.getString("splashBannerId", "").toString()
                        // The adaptive size is measured against flBannerAdView, the frame the
                        // banner is later placed in.
                        val adSize: AdSize = AdHelper.getAdaptiveBannerSize(
                            splash, AdState.flBannerAdView
                        )
                        // The ad unit id and the size are set before loadAd, which the AdView
                        // needs before it can load.
                        AdState.bannerAdView!!.setAdSize(adSize)
                        AdState.bannerAdView!!.loadAd(AdRequest.Builder().build())
                        // The banner listener puts this view into flBannerAdView once it loads.
                        AdState.pendingBannerView = AdState.bannerAdView
                        AdState.bannerAdView!!.adListener =
                            BannerAdListener(2)
                    }
                }
            }
            // Called without the adShowNew and id checks that guard the loads around it.
            AdHelper.loadInterstitial(
                splash.activity
            )
            if (AppPrefs.sharedPreferences.getString("adShowNew", "off").equals("on", false)) {
                if (AppPrefs.sharedPreferences.getString("nativeId", "").toString().isNotEmpty()) {
                    if (AppPrefs.sharedPreferences.getString("nativeId", "").toString() != "null") {
                        // The native ad goes to AdRequestHelper(25), and BannerAdListener(1)
                        // receives the load events.
                        val builder = AdLoader.Builder(
                            splash.activity,
                            AppPrefs.sharedPreferences.getString("nativeId", "").toString()
                        )
                        builder.forNativeAd(
                            AdRequestHelper(
                                25
                            )
                        )
                            .withAdListener(
                                BannerAdListener(
                                    1
                                )
                            ).build().loadAd(
                            AdRequest.Builder().build()
                        )
                    }
                }
            }
            // Like loadInterstitial, this runs whatever the adShowNew and nativeId values are.
            AdHelper.loadNativeAd(
                splash.activity
            )
            // The cast happens before the adShowNew check, so it throws even when ads are off if
            // the application is another type.
            val applicationController: ETCApplicationController = splash.application as ETCApplicationController
            if (AppPrefs.sharedPreferences.getString("adShowNew", "off").equals("on", false)) {
                if (AppPrefs.sharedPreferences.getString("appOpenId", "").toString().isNotEmpty()) {
                    if (AppPrefs.sharedPreferences.getString("appOpenId", "").toString() != "null") {
                        // The !! throws if the controller has no appOpenManager when the app open
                        // load is due.
                        applicationController.appOpenManager!!.load(
                            splash.activity
                        )
                    }
                }
            }
        }
    }
}

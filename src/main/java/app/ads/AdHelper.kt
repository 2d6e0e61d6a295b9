/*
 * Loads and shows Google Mobile Ads banner, interstitial and native ads, and shows none unless
 * AppPrefs holds "adShowNew" as exactly "on" and a per-format unit id that is non-empty and not
 * the text "null". Progress and loaded ads live in AdState, which every call reads and writes:
 * string states such as "loading", "loaded", "show" and "failed" decide whether a new request may
 * start. A native ad preloaded by loadNativeAd is used by showNativeAd, which then starts the next
 * preload. One banner AdView is created and then moved into each new placeholder through
 * showBanner, while showInterstitial counts calls and reaches its completion listener on every
 * path.
 */
package app.ads

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.simple.easycalc.decimal.calculator.R
import com.simple.easycalc.decimal.calculator.activity.BaseActivity
import io.AppPrefs
import app.state.AdState

object AdHelper {

    // Function to get the adaptive banner size
    // This function determines the ad size based on the device's orientation and the available width
    // It uses the AdSize class to get an adaptive banner size that fits the current orientation

    @JvmStatic
    fun getAdaptiveBannerSize(activity: Activity, linBannerAdView: FrameLayout): AdSize {
        val adWidth: Int
        // On API 30 and up the width comes from the container, or from the window bounds when the
        // container has not been laid out yet; the result is converted to dp, e.g. 1080 px at
        // density 2.75 gives 392.7, truncated to 392.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val bounds = windowMetrics.bounds
            var adWidthPixels = linBannerAdView.width.toFloat()
            // loadBannerAd passes a freshly inflated placeholder that it has just set to GONE, so
            // its width is 0 here and the window width is used.
            if (adWidthPixels == 0f) {
                adWidthPixels = bounds.width().toFloat()
            }
            val density = activity.resources.displayMetrics.density
            adWidth = (adWidthPixels / density).toInt()
        } else {
            val displayMetrics = activity.resources.displayMetrics
            // Older versions ignore the container and use the full display width in dp.
            adWidth = (displayMetrics.widthPixels / displayMetrics.density).toInt()
        }
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }


    // Function to load the interstitial ad
    // This function initializes the interstitial ad and loads it with the specified ad unit ID
    // It also sets an ad load callback to handle the ad loading process

    // Interstitial Ad Loader
    @JvmStatic
    fun loadInterstitial(activity: Activity) {
        if (AppPrefs.sharedPreferences.getString("adShowNew", "off").equals("on", false)) {
            // Wrapping getString in a template turns a null result into the text "null", which the
            // next check rejects along with an empty id.
            if ("${AppPrefs.sharedPreferences.getString("interId", "")}".isNotEmpty()) {
                if ("${AppPrefs.sharedPreferences.getString("interId", "")}" != "null") {
                        // A request starts only after the previous ad was shown or failed, so a
                        // "loading" or "loaded" state blocks duplicate requests.
                        if (AdState.interstitialState == "show" || AdState.interstitialState == "failed") {
                                val adRequest: AdRequest = AdRequest.Builder().build()
                                // The state is set before the asynchronous load so that repeated
                                // calls during the request skip it.
                                AdState.interstitialState = "loading"
                                // The callback is kept in AdState and is the one passed to
                                // InterstitialAd.load on the next line.
                                AdState.interstitialAdLoadCallback = InterstitialLoadCallback(activity)
                                InterstitialAd.load(activity, "${AppPrefs.sharedPreferences.getString("interId", "")}", adRequest, AdState.interstitialAdLoadCallback)

                        }
                    }
                }
            }
    }

    // Native Ad Loader
    @JvmStatic
    fun loadNativeAd(activity: BaseActivity) {
        if (AppPrefs.sharedPreferences.getString("adShowNew", "off").equals("on", false)) {
            if ("${AppPrefs.sharedPreferences.getString("nativeId", "")}".isNotEmpty()) {
                if ("${AppPrefs.sharedPreferences.getString("nativeId", "")}" != "null") {
                    // Same gate as for interstitials: only "show" or "failed" allows a new native
                    // request.
                    if (AdState.nativeState == "show" || AdState.nativeState == "failed") {
                            val adLoader = AdLoader.Builder(activity, "${AppPrefs.sharedPreferences.getString("nativeId", "")}")
                                .forNativeAd { ad : NativeAd ->
                                    if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
                                        ad.destroy()
                                        AdState.nativeState = "failed"
                                        return@forNativeAd
                                    }
                                    // The ad is parked here until showNativeAd picks it up.
                                    AdState.pendingNativeAd = ad
                                }
                                .withAdListener(object : AdListener() {
                                    override fun onAdFailedToLoad(adError: LoadAdError) {
                                        AdState.nativeState = "failed"
                                    }
                                    override fun onAdLoaded() {
                                        // Only a request still marked "loading" becomes "loaded";
                                        // any other state, such as "failed" from the
                                        // destroyed-activity path, is left as it is.
                                        if (AdState.nativeState == "loading") AdState.nativeState = "loaded"
                                    }

                                }).build()
                        AdState.nativeState = "loading"
                            adLoader.loadAd(AdRequest.Builder().build())
                    }
                }
            }
        }
    }

    // Binds the native ad's assets to the views of the native ad layout
    fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        // Looks up the view with id native_ad_view inside adView and gives it a fixed light
        // background tint.
        adView.findViewById<NativeAdView>(R.id.native_ad_view).backgroundTintList = ColorStateList.valueOf(Color.parseColor("#F3F2F2"))
        val mediaView = adView.findViewById<View>(R.id.ad_media) as MediaView
        // Registering each asset view with the NativeAdView is what lets the SDK link those views
        // to this ad.
        adView.mediaView = mediaView
        val headlineView = adView.findViewById<TextView>(R.id.ad_headline)
        adView.headlineView = headlineView
        adView.bodyView = adView.findViewById<TextView>(R.id.ad_body)
        adView.callToActionView = adView.findViewById<AppCompatButton>(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById<ImageView>(R.id.ad_app_icon)
        adView.priceView = adView.findViewById<TextView>(R.id.ad_price)
        adView.starRatingView = adView.findViewById<RatingBar>(R.id.ad_stars)
        adView.storeView = adView.findViewById<TextView>(R.id.ad_store)
        adView.advertiserView = adView.findViewById<TextView>(R.id.ad_advertiser)
        (adView.headlineView as TextView).text = nativeAd.headline
        // The media view was cast from ad_media above, so the layout must contain a MediaView with
        // that id or this method throws.
        adView.mediaView!!.mediaContent = nativeAd.mediaContent
        // Missing text assets use INVISIBLE, which keeps their space so the layout does not shift;
        // only the icon below uses GONE and collapses.
        if (nativeAd.body == null) {
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
            (adView.callToActionView as AppCompatButton).backgroundTintList = ColorStateList.valueOf(Color.parseColor("#1289F8"))
        }
        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon!!.drawable
            )
            adView.iconView?.visibility = View.VISIBLE
        }
        if (nativeAd.price == null) {
            adView.priceView?.visibility = View.INVISIBLE
        } else {
            adView.priceView?.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd.price
        }
        if (nativeAd.store == null) {
            adView.storeView?.visibility = View.INVISIBLE
        } else {
            adView.storeView?.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAd.store
        }
        if (nativeAd.starRating == null) {
            adView.starRatingView?.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).setRating(nativeAd.starRating!!.toFloat())
            adView.starRatingView?.visibility = View.VISIBLE
        }
        if (nativeAd.advertiser == null) {
            adView.advertiserView?.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView?.visibility = View.VISIBLE
        }
        // The ad is attached only after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd)
    }

    // Banner Ad Loader
    @JvmStatic
    fun loadBannerAd(activity: Activity, nativeBannerAdView: FrameLayout) {
        if (AppPrefs.sharedPreferences.getString("adShowNew", "off").equals("on", false)) {
            if ("${AppPrefs.sharedPreferences.getString("bannerId", "")}".isNotEmpty()) {
                if ("${AppPrefs.sharedPreferences.getString("bannerId", "")}" != "null") {

                    // Each call inflates a new wrapper and replaces the container's contents;
                    // AdState then points at this newest placeholder, so later listener callbacks
                    // update it and not an older screen.
                    AdState.rlBannerAdView =
                        activity.layoutInflater.inflate(R.layout.item_id_banner, null) as FrameLayout
                    nativeBannerAdView.removeAllViews()
                    nativeBannerAdView.addView(AdState.rlBannerAdView)
                    AdState.linBannerLoading = AdState.rlBannerAdView!!.findViewById(R.id.lin_banner_loading)
                    AdState.flBannerAdView = AdState.rlBannerAdView!!.findViewById(R.id.fl_adplaceholder)
                    // The loading view stays visible until showBanner swaps the banner in.
                    AdState.linBannerLoading!!.visibility = View.VISIBLE
                    AdState.flBannerAdView!!.visibility = View.GONE

                    // bannerLoaded is set to true right after loadAd, before any result, so it
                    // means requested or loaded; a second call while the request is in flight
                    // returns here, and onAdLoaded later fills the newest placeholder through
                    // AdState.
                    if (AdState.bannerLoaded) {
                        // A banner that has already loaded moves into the new placeholder.
                        if (AdState.bannerAdView?.parent != null) showBanner()
                        return
                    }

                    AdState.bannerAdView = AdView(activity)
                    AdState.bannerAdView?.adUnitId = "${AppPrefs.sharedPreferences.getString("bannerId", "")}"
                    val adSize: AdSize = getAdaptiveBannerSize(activity,AdState.flBannerAdView!!)
                    AdState.bannerAdView?.setAdSize(adSize)
                    AdState.bannerAdView?.loadAd(AdRequest.Builder().build())
                    // Setting the flag before the result arrives is what keeps concurrent calls
                    // from creating a second AdView.
                    AdState.bannerLoaded = true
                    AdState.bannerAdView?.adListener = object : AdListener() {
                        override fun onAdLoaded() {
                            AdState.bannerLoaded = true
                            AdState.linBannerLoading!!.visibility = View.GONE
                            AdState.flBannerAdView?.visibility = View.VISIBLE
                            showBanner()
                        }

                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            // Clearing the flag lets the next loadBannerAd create a fresh AdView
                            // and request again.
                            AdState.bannerLoaded = false
                        }
                    }
                }
            }
        }
    }

    // Show Interstitial Ad
    // Every "Incount"-th call shows the loaded interstitial ad
    // The completion listener is notified right away, before the ad is shown
    // If the ad is not loaded, it attempts to load it again

    @JvmStatic
    fun showInterstitial(activity: Activity, listener: CompletionListener) {
        if (AppPrefs.sharedPreferences.getString("adShowNew", "off").equals("on", false)) {
                if ("${AppPrefs.sharedPreferences.getString("interId", "")}".isNotEmpty()) {
                    if ("${AppPrefs.sharedPreferences.getString("interId", "")}" != "null") {
                        try {
                            // interstitialCount modulo Incount (default 3) picks which calls may
                            // show an ad; with Incount 3, counts 0, 3 and 6 enter this branch
                            // while 1, 2, 4 and 5 only complete; an Incount of 0 throws
                            // ArithmeticException, which the catch below turns into a plain
                            // completion with no count change.
                            if (AdState.interstitialCount % AppPrefs.sharedPreferences.getInt("Incount", 3) == 0) {
                                if (AdState.interstitialAd != null) {
                                    // The listener runs before show, so the caller carries on
                                    // while the full-screen ad appears over it.
                                    listener.onComplete()
                                    AdState.interstitialAd!!.show(activity)
                                } else {
                                    // With no ad ready at a due count, a request starts and the
                                    // caller goes on without an ad.
                                    loadInterstitial(activity)
                                    listener.onComplete()
                                }
                            } else {
                                listener.onComplete()
                            }
                            // The counter advances on every call that passes the gates and does
                            // not throw, whether or not an ad was shown.
                            AdState.interstitialCount++
                        } catch (e: Exception) {
                            // Any exception in the block still completes the listener so the
                            // caller is never left waiting.
                            listener.onComplete()
                            e.message
                        }
                    }else {
                        // Each failed gate completes the listener at once without counting the
                        // call.
                        listener.onComplete()
                    }
                }else {
                    listener.onComplete()
                }
            } else {
                listener.onComplete()
            }

    }

    // Show Native Ad
    // This function displays the native ad in the specified RelativeLayout
    // It also handles loading the ad if it is not already loaded
    // If the ad is already loaded, it populates the native ad view with the ad data

    @JvmStatic
    fun showNativeAd(activity: BaseActivity, layout: RelativeLayout) {
        if (AppPrefs.sharedPreferences.getString("adShowNew", "off").equals(
                "on",
                false
            )
        ) {
                if ("${AppPrefs.sharedPreferences.getString("nativeId", "")}".isNotEmpty()) {
                    if ("${AppPrefs.sharedPreferences.getString("nativeId", "")}" != "null") {
                        // Ad sources are tried in order: AdState.nativeAd, then the ad preloaded
                        // by loadNativeAd, then a direct request into this layout.
                        if (AdState.nativeAd != null) {
                            val adView = activity.layoutInflater.inflate(
                                R.layout.item_id_native, null
                            ) as NativeAdView
                            (adView.findViewById<View>(R.id.shimmer)).visibility = View.GONE
                            (adView.findViewById<View>(R.id.ad_view)).visibility = View.VISIBLE
                            populateNativeAdView(AdState.nativeAd!!, adView)
                            layout.removeAllViews()
                            layout.addView(adView)
                            // Clearing the reference means this ad is placed into a layout only
                            // once.
                            AdState.nativeAd = null
                        } else if (AdState.pendingNativeAd != null) {
                            val adView = activity.layoutInflater.inflate(
                                R.layout.item_id_native, null
                            ) as NativeAdView

                            (adView.findViewById<View>(R.id.shimmer)).visibility = View.GONE
                            (adView.findViewById<View>(R.id.ad_view)).visibility = View.VISIBLE

                            // Setting "show" before calling loadNativeAd lets its state check pass
                            // so the next ad is preloaded.
                            AdState.nativeState = "show"
                            populateNativeAdView(AdState.pendingNativeAd!!, adView)
                            layout.removeAllViews()
                            layout.addView(adView)
                            // The slot is cleared before the reload so that the new ad can land in
                            // it.
                            AdState.pendingNativeAd = null
                            loadNativeAd(activity)
                        } else {
                            // The direct request bypasses AdState entirely: a shimmer placeholder
                            // is shown now and the ad fills that same view when it arrives.
                            val builder = AdLoader.Builder(
                                activity, "${AppPrefs.sharedPreferences.getString("nativeId", "")}"
                            )
                            val adView = activity.layoutInflater.inflate(
                                R.layout.item_id_native, null
                            ) as NativeAdView
                            (adView.findViewById<View>(R.id.shimmer)).visibility = View.VISIBLE
                            (adView.findViewById<View>(R.id.ad_view)).visibility = View.GONE
                            layout.removeAllViews()
                            layout.addView(adView)
                            builder.forNativeAd { nativeAd ->
                                if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
                                    nativeAd.destroy()
                                    return@forNativeAd
                                }
                                (adView.findViewById<View>(R.id.shimmer)).visibility = View.GONE
                                (adView.findViewById<View>(R.id.ad_view)).visibility = View.VISIBLE
                                populateNativeAdView(nativeAd, adView)
                                // The view is removed and added again in case the layout was
                                // changed while the request ran.
                                layout.removeAllViews()
                                layout.addView(adView)
                            }.withAdListener(object : AdListener() {

                                // On failure nothing changes, so the shimmer placeholder stays
                                // visible.
                                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                    loadAdError.message
                                }
                            }).build().loadAd(AdRequest.Builder().build())
                        }
                    }
                }

        }
    }

    // Puts the loaded banner into the current placeholder in place of the loading view
    private fun showBanner() {
        // Needs bannerAdView, flBannerAdView and linBannerLoading, all set by loadBannerAd; the
        // banner is first detached from its old parent, because a view with a parent cannot be
        // added to another ViewGroup.
        val banner = AdState.bannerAdView!!
        (banner.parent as ViewGroup?)?.removeView(banner)
        // Clearing the placeholder keeps it holding only the banner.
        AdState.flBannerAdView!!.removeAllViews()
        AdState.flBannerAdView!!.addView(banner)
        AdState.linBannerLoading!!.visibility = View.GONE
        AdState.flBannerAdView!!.visibility = View.VISIBLE
    }

    // The names some screens call showInterstitial and loadBannerAd by
    @JvmStatic
    fun show(activity: Activity, listener: CompletionListener) = showInterstitial(activity, listener)

    /**
     * Every alias goes through showInterstitial, so calls made under different names share one
     * interstitialCount and one Incount cycle.
     */
    @JvmStatic
    fun runAfterAd(activity: Activity, listener: CompletionListener) = showInterstitial(activity, listener)

    @JvmStatic
    fun handleBackPressed(activity: Activity, listener: CompletionListener) = showInterstitial(activity, listener)

    /**
     * Same as loadBannerAd, so each call still replaces the container's contents with a new
     * placeholder.
     */
    @JvmStatic
    fun loadBanner(activity: Activity, nativeBannerAdView: FrameLayout) = loadBannerAd(activity, nativeBannerAdView)
}

/*
 * Handles ad callbacks in one listener, where the integer variant picks each callback's behaviour.
 * Variants 2 and 4 move a pending view held in the shared AdState object into the banner container
 * and hide the loading spinner once loaded. On a failed load, variants 0, 1 and 3 clear the
 * matching stored ad, and the others hide the spinner and the container.
 */
package app.ads

import android.view.View
import android.view.ViewGroup
import app.state.AdState as AdsManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * variant is fixed per instance. Values 0 to 4 have their own branches, and any other value falls
 * to the else branches.
 */
class BannerAdListener(val variant: Int) : AdListener() {

  override fun onAdLoaded() {
    when (variant) {
      2 -> {
        // Banner loaded — swap spinner to banner
        AdsManager.linBannerLoading.visibility = View.GONE
        AdsManager.flBannerAdView.visibility = View.VISIBLE
        try {
            // The view is first detached from any old parent, since addView throws for a view that
            // already has one. If pendingBannerView is already null, the !! throws, the catch
            // swallows it and the container keeps its old children.
            if (AdsManager.pendingBannerView!!.parent != null) {
              (AdsManager.pendingBannerView!!.parent as ViewGroup).removeView(AdsManager.pendingBannerView)
            }
            AdsManager.flBannerAdView.removeAllViews()
            AdsManager.flBannerAdView.addView(AdsManager.pendingBannerView)
            AdsManager.pendingBannerView = null
        } catch (e: Exception) {
            e.message
        }
        // Runs after the try whether or not the swap worked, so variant 2 always ends with
        // isLoading false.
        AdsManager.isLoading = false
      }
      4 -> {
        // Pending view loaded — swap spinner to it
        AdsManager.linBannerLoading.visibility = View.GONE
        AdsManager.flBannerAdView.visibility = View.VISIBLE
        try {
            if (AdsManager.pendingNativeView!!.parent != null) {
              (AdsManager.pendingNativeView!!.parent as ViewGroup).removeView(AdsManager.pendingNativeView)
            }
            AdsManager.flBannerAdView.removeAllViews()
            AdsManager.flBannerAdView.addView(AdsManager.pendingNativeView)
            AdsManager.pendingNativeView = null
        } catch (e: Exception) {
            e.message
        }
      }
      else -> super.onAdLoaded()
    }
  }

  override fun onAdFailedToLoad(e: LoadAdError) {
    when (variant) {
      // Only variant 0 also records the failure as "failed" in interstitialState.
      0 -> { super.onAdFailedToLoad(e); AdsManager.interstitialAd = null; AdsManager.interstitialState = "failed"; e.message }
      1 -> { super.onAdFailedToLoad(e); AdsManager.rewardedAd = null; e.message }
      3 -> { super.onAdFailedToLoad(e); AdsManager.nativeAd = null; e.message }
      2 -> {
        // Banner failed — hide the spinner and the container, reset state
        e.code
        AdsManager.linBannerLoading.visibility = View.GONE
        AdsManager.flBannerAdView.visibility = View.GONE
        AdsManager.isLoading = false
      }
      else -> {
        // Failed — hide the spinner and the container
        e.code
        AdsManager.linBannerLoading.visibility = View.GONE
        AdsManager.flBannerAdView.visibility = View.GONE
      }
    }
  }

  override fun onAdOpened() {
    when (variant) {
      // Variants 2 and 4 skip the base callback, and every other variant forwards to it.
      2, 4 -> {}
      else -> super.onAdOpened()
    }
  }

  override fun onAdClosed() {
    when (variant) {
      2, 4 -> {}
      else -> super.onAdClosed()
    }
  }

  override fun onAdImpression() {
    when (variant) {
      2, 4 -> {}
      else -> super.onAdImpression()
    }
  }

  override fun onAdClicked() {
    when (variant) {
      // Every branch is empty and super is never called, so clicks are ignored for all variants.
      0 -> {}
      1 -> {}
      else -> {}
    }
  }
}

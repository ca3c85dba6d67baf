/*
 * Keeps ad state in one process-wide object. The app-open ad moves from loading to loaded to
 * showing, and the flags guard each step so only one load or show runs at a time. stopSplash tells
 * the splash whether an ad is up. Interstitial and rewarded ads are loaded fresh each time and
 * shown as soon as they load.
 */
package dev.orange.minemodsone.utils.admanager

import android.app.Activity
import android.content.Context
import big.mods.city.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * The app's ads: the app-open ad that holds the splash while it shows, the interstitial shown on a
 * mod tap, the rewarded ad before a download, and the native ad of the mod page.
 */
object AdManager {

    /** False while an app-open ad is on screen; the splash goes on only when it is true. */
    var stopSplash = true

    /** The mod page's ad, loaded when the app starts; null while none is loaded. */
    var nativeAd: NativeAd? = null

    private var appOpenAd: AppOpenAd? = null
    private var loadingAd = false
    private var showingAd = false

    fun isAdAvailable() = appOpenAd != null

    fun isLoadingAd() = loadingAd

    fun fetchAd(context: Context) {
        // No second load starts while one runs or while an ad waits to be shown.
        if (loadingAd || isAdAvailable()) return
        loadingAd = true
        AppOpenAd.load(context, context.getString(R.string.app_open_ad), AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    // loadingAd is cleared on both outcomes, so a failure allows the next fetch.
                    loadingAd = false
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    loadingAd = false
                }
            })
    }

    /** Shows the app-open ad when one is loaded, else loads one for the next time. */
    fun showAdIfAvailable(activity: Activity) {
        if (showingAd) return
        // With no loaded ad, nothing shows now; the load is kept for a later call.
        val ad = appOpenAd ?: return fetchAd(activity)
        // The callback is set before show, so it is in place when the ad closes.
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // An app-open ad shows once: it is dropped, the splash may go on, and the next one
                // is loaded.
                appOpenAd = null
                showingAd = false
                stopSplash = true
                fetchAd(activity)
            }
        })
        showingAd = true
        stopSplash = false
        ad.show(activity)
    }

    fun showAd(activity: Activity) {
        // A failed load shows nothing.
        InterstitialAd.load(activity, activity.getString(R.string.interstitial_ad), AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) = ad.show(activity)
            })
    }

    fun showRewardedAd(activity: Activity) {
        RewardedAd.load(activity, activity.getString(R.string.rewarded_ad), AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) = ad.show(activity) {}
            })
    }
}

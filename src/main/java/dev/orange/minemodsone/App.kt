/*
 * Runs at process start, before any activity. It starts the ads SDK, requests the mod page's
 * single native ad, and creates the app-open ad handling.
 */
package dev.orange.minemodsone

import android.app.Application
import big.mods.city.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import dagger.hilt.android.HiltAndroidApp
import dev.orange.minemodsone.utils.admanager.AdManager
import dev.orange.minemodsone.utils.ads.AppOpenManager

/**
 * Starts the ads: the SDK, the mod page's native ad and the app-open ads.
 */
@HiltAndroidApp(Application::class)
class App : Hilt_App() {

    override fun onCreate() {
        super.onCreate()
        MobileAds.initialize(this)
        // Only a loaded ad is stored, so after a failed load AdManager.nativeAd stays null.
        AdLoader.Builder(this, getString(R.string.native_ad_page))
            .forNativeAd { AdManager.nativeAd = it }
            .build()
            .loadAds(AdRequest.Builder().build(), 1)
        AppOpenManager(this)
    }
}

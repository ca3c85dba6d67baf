/*
 * Collects each loaded native ad for the splash screen. Once the fragment's ad loader stops
 * loading, it inserts all collected ads at the nativeAdInterval spacing.
 */
package app.hilt.fragment

import big.mods.city.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
import dev.orange.minemodsone.ui.SplashFragment

class SplashNativeAdListener(
    private val fragment: SplashFragment,
    private val loadedAds: ArrayList<NativeAd>
) : OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        // The ad is added before the check, so the last ad of a batch is included in the insert.
        loadedAds.add(ad)
        // isLoading reports false when the loading state cannot be checked
        if (!fragment.adLoader.isLoading) {
            SplashFragment.insertAds(
                fragment,
                fragment.getResources().getInteger(R.integer.nativeAdInterval),
                loadedAds
            )
        }
    }
}

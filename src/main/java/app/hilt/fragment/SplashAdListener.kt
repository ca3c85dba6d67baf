/*
 * Reacts to a failed native ad load on the splash screen by showing a load-error toast. It still
 * inserts whatever ads have already loaded, spaced by the nativeAdInterval resource. Click and
 * impression events are ignored.
 */
package app.hilt.fragment

import big.mods.city.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import dev.orange.minemodsone.ui.SplashFragment

class SplashAdListener(
    private val fragment: SplashFragment,
    private val loadedAds: ArrayList<NativeAd>
) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        fragment.showToast(fragment.getString(R.string.load_error))
        SplashFragment.insertAds(
            fragment,
            fragment.getResources().getInteger(R.integer.nativeAdInterval),
            loadedAds
        )
    }

    override fun onAdClicked() {
    }

    override fun onAdImpression() {
    }
}

/*
 * Shows a splash screen with a progress bar while RemoteViewModel fetches the list, then loads
 * native ads and mixes them into that list before moving to the mod list. onCreateView starts the
 * fetch and watches status. On SUCCESS it builds an AdLoader whose listeners collect the loaded
 * ads, and insertAds then stores the mixed list in the shared view model. Navigation needs two
 * flags, isDataReady set here and AdManager.stopSplash, and is retried from insertAds and onResume
 * so whichever call comes last moves on.
 */
package dev.orange.minemodsone.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import big.mods.city.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import app.hilt.fragment.HiltSplashFragmentBase
import app.hilt.fragment.SplashAdListener
import app.hilt.fragment.SplashNativeAdListener
import dev.orange.minemodsone.repository.ApiResult.ResourceStatus
import dev.orange.minemodsone.utils.admanager.AdManager
import dev.orange.minemodsone.viewmodel.RemoteViewModel

class SplashFragment : HiltSplashFragmentBase() {

    /**
     * Scoped to the activity, so this view model and its lists outlive this fragment being popped.
     */
    private val viewModel by activityViewModels<RemoteViewModel>()

    lateinit var pb: ProgressBar

    lateinit var adLoader: AdLoader

    /**
     * Set only by insertAds once the mixed list is stored; navigateToModList refuses to move on
     * until then.
     */
    private var isDataReady = false

    companion object {
        const val INITIAL_INDEX = 0

        @JvmStatic
        fun insertAds(fragment: SplashFragment, adInterval: Int, ads: List<NativeAd>) {
            val listPojo = fragment.viewModel.listPojo
            val items = ArrayList<Any>()
            var j = 0
            var k = 0

            // Every adInterval-th position takes the next native ad, the rest take list entries
            for (i in 0..listPojo.size + ads.size) {
                // Example: adInterval 3 with five entries and two ads gives L0 L1 L2 A0 L3 L4 A1.
                // adInterval must be above zero, since i % 0 throws ArithmeticException.
                if (i > 0 && i % adInterval == 0 && j < ads.size) {
                    items.add(ads[j])
                    j++
                } else if (k < listPojo.size) {
                    items.add(listPojo[k])
                    k++
                }
            }

            fragment.viewModel.mixDataList = items
            fragment.isDataReady = true
            // If an app-open ad is available or still loading, it is shown and navigation waits
            // for onResume. Otherwise a fetch is started for later and navigation is tried at
            // once.
            if (AdManager.isAdAvailable() || AdManager.isLoadingAd()) {
                AdManager.showAdIfAvailable(fragment.requireActivity())
            } else {
                AdManager.fetchAd(fragment.requireContext())
                fragment.navigateToModList()
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_splash, container, false)
        pb = view.findViewById(R.id.progressBar)

        viewModel.progress.observe(viewLifecycleOwner, {
            pb.progress = it
        })

        // Runs on every view creation, so recreating the view starts a new request and progress
        // loop.
        viewModel.startFetching(getString(R.string.api_request))

        viewModel.status.observe(viewLifecycleOwner, { status: ResourceStatus? ->
            if (status != null) {
                when (status) {
                    ResourceStatus.SUCCESS -> {
                        // Number of ads requested; insertAds gets however many arrived in
                        // googleNativeAds.
                        val numberOfAds = resources.getInteger(R.integer.nativeAdCount)
                        val googleNativeAds = ArrayList<NativeAd>()

                        adLoader =
                            AdLoader.Builder(requireContext(), getString(R.string.native_ad_recycler))
                                .forNativeAd(SplashNativeAdListener(this, googleNativeAds))
                                .withAdListener(SplashAdListener(this, googleNativeAds))
                                .build()

                        adLoader.loadAds(
                            AdRequest.Builder()
                                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                                .build(), numberOfAds
                        )
                    }
                    ResourceStatus.ERROR -> showToast(getString(R.string.load_error))
                    else -> {}
                }
            }
        })
        return view
    }

    fun navigateToModList() {
        // The splash is popped inclusively before navigating, so it leaves the back stack and Back
        // from the mod list does not return here.
        if (isDataReady && AdManager.stopSplash) {
            findNavController().run {
                popBackStack(R.id.splashFragment, true)
                navigate(R.id.modListFragment)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        navigateToModList()
    }
}

/*
 * Checks that an app-open ad holds the splash. With StandIn.fullScreenFill on, the ad shows during
 * the splash. The list appears with data only after StandIn.close and the activity coming back.
 */
package dev.orange.minemodsone

import com.google.android.gms.ads.StandIn
import dev.orange.minemodsone.ui.ModListFragment
import dev.orange.minemodsone.ui.SplashFragment
import dev.orange.minemodsone.utils.admanager.AdManager
import host.Host
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppOpenAdTest {

    @After
    fun close() {
        Host.close()
        // Reset so later tests start with the default fill.
        StandIn.fullScreenFill = false
    }

    @Test
    fun anAppOpenAdHoldsTheSplashUntilItIsDismissed() {
        StandIn.fullScreenFill = true
        Host.startServer()
        val controller = Host.launch()
        val activity = controller.get()
        assertTrue(Host.runUntil { !AdManager.stopSplash })
        // Two more seconds with the ad up, to show the splash is held rather than merely slow.
        Host.runUntil(2) { false }
        assertTrue(activity.shown() is SplashFragment)
        StandIn.close()
        assertTrue(AdManager.stopSplash)
        // The ad's screen leaves: the app's activity comes back to the front.
        controller.pause().resume()
        assertTrue(Host.runUntil { activity.shown() is ModListFragment })
        assertFalse(activity.viewModel().mixDataList.isEmpty())
    }
}

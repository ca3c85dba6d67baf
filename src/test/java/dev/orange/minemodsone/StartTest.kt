/*
 * Launches the app with no server started and checks that the application is App and that the
 * first screen is the splash fragment with its progress bar.
 */
package dev.orange.minemodsone

import android.widget.ProgressBar
import big.mods.city.R
import dev.orange.minemodsone.ui.SplashFragment
import host.Host
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherOpensTheSplashWithItsProgressBar() {
        val activity = Host.launch().get()
        assertTrue(activity.application is App)
        val splash = activity.shown()
        assertTrue(splash is SplashFragment)
        assertNotNull(splash!!.requireView().findViewById<ProgressBar>(R.id.progressBar))
    }
}

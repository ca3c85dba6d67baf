/*
 * Checks the rate dialog that the first mod tap opens over that mod's page: how stars light and
 * enable continue, the store path at the threshold, the thank-you path below it, and cancel.
 * Before each test the server starts, the list opens, row 0 is tapped and the latest dialog is
 * kept, so every test begins with that dialog showing. view looks ids up in it, and tapContinue
 * also lets the work the click posts run.
 */
package dev.orange.minemodsone

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import app.mods.core.rate.RateResultListener
import big.mods.city.R
import dev.orange.minemodsone.ui.ModPageFragment
import host.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RateTest {
    private lateinit var activity: MainActivity
    private lateinit var dialog: Dialog
    private val stars = listOf(R.id.alert_BTN_star_1, R.id.alert_BTN_star_2, R.id.alert_BTN_star_3, R.id.alert_BTN_star_4, R.id.alert_BTN_star_5)

    @Before
    fun tapTheFirstMod() {
        Host.startServer()
        activity = openList()
        activity.tapMod(0)
        dialog = ShadowDialog.getLatestDialog()
    }

    @After
    fun close() = Host.close()

    private fun view(id: Int): View = dialog.findViewById(id)

    private fun tapStar(number: Int) {
        // Stars are numbered 1 to 5, so tapStar(3) taps stars[2], and 0 or 6 throws.
        view(stars[number - 1]).performClick()
    }

    private fun tapContinue() {
        view(R.id.alert_BTN_ok).performClick()
        // The condition never holds and the result is unused; the call only lets the work from the
        // click run.
        Host.runUntil(1) { false }
    }

    @Test
    fun theFirstTapShowsTheRateDialogWhereAStarLightsUpToItselfAndEnablesContinue() {
        assertTrue(dialog.isShowing)
        assertTrue(activity.shown() is ModPageFragment)
        val ok = view(R.id.alert_BTN_ok) as Button
        assertFalse(ok.isEnabled)
        tapStar(3)
        // createdFromResId gives the drawable resource that each star was last set to.
        val lit = stars.map { shadowOf((view(it) as ImageButton).drawable).createdFromResId }
        val (full, empty) = R.drawable.star_full to R.drawable.star_empty
        assertEquals(listOf(full, full, full, empty, empty), lit)
        assertEquals("3/5\nContinue", ok.text.toString())
        assertTrue(ok.isEnabled)
    }

    @Test
    fun aRatingAtTheStoreThresholdAsksForAStoreRatingAndThenOpensTheListing() {
        // The threshold is read from resources, yet the next check expects 4 stars, so the
        // threshold resource must be 4.
        tapStar(activity.resources.getInteger(R.integer.rateOpenStoreStars))
        tapContinue()
        assertEquals(4, RateResultListener.stars)
        // At the threshold the dialog stays open and switches to the store prompt.
        assertTrue(dialog.isShowing)
        assertEquals(View.VISIBLE, view(R.id.alert_LBL_google).visibility)
        assertEquals(View.GONE, view(R.id.alert_LAY_stars).visibility)
        assertEquals("click here", (view(R.id.alert_BTN_ok) as Button).text.toString())
        // The second continue opens the store listing and closes the dialog.
        tapContinue()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.endsWith("details?id=big.mods.city"))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aRatingBelowTheThresholdThanksAndCloses() {
        tapStar(3)
        tapContinue()
        assertEquals(3, RateResultListener.stars)
        assertEquals("Thanks for the feedback", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
        // Below the threshold nothing is started.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun laterClosesAndASecondTapShowsNoDialogButOpensThatModsPage() {
        assertEquals("Cancel", (view(R.id.alert_BTN_later) as TextView).text.toString())
        view(R.id.alert_BTN_later).performClick()
        assertFalse(dialog.isShowing)
        // Back leaves the page for the list, so another row can be tapped.
        activity.onBackPressedDispatcher.onBackPressed()
        Host.runUntil(1) { false }
        activity.tapMod(2)
        // It is still the first dialog, so the second tap opened none.
        assertSame(dialog, ShadowDialog.getLatestDialog())
        val page = activity.shown() as ModPageFragment
        // The page opened for row 2 carries modId 2.
        assertEquals(2, page.requireArguments().getInt("modId"))
        assertEquals("Central Park", page.listPojoItem.title.rendered)
    }
}

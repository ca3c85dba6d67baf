/*
 * Tests the list end to end against Host's content server, running the main looper until the
 * expected state appears. close resets StandIn.nativeFill so the next test gets ads again.
 */
package dev.orange.minemodsone

import app.download.api.ModListApi
import app.download.api.ModListRepository
import big.mods.city.R
import com.google.android.gms.ads.StandIn
import dev.orange.minemodsone.repository.ApiResult.ResourceStatus
import dev.orange.minemodsone.repository.ListRepository
import dev.orange.minemodsone.ui.SplashFragment
import host.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class ListTest {
    /**
     * The mod titles in the order the list shows them when no ad rows are mixed in.
     */
    private val mods = listOf("City Bus", "Fire Station", "Central Park", "Taxi Pack", "Metro Line", "Skyscrapers", "Police Cars", "Harbour")

    @Before
    fun startServer() = Host.startServer()

    @After
    fun close() {
        Host.close()
        StandIn.nativeFill = true
    }

    /** Rows read top to bottom, scrolling, so rows are recycled on the way: a mod row by its title, an ad row by its headline. */
    private fun MainActivity.rows() = (0 until list().adapter!!.itemCount).map { row(it).first() }

    @Test
    fun splashLoadsThePostsAndTheListShowsThemInOrderWithAnAdEveryThirdRow() {
        val activity = openList()
        // Eight mods and two ads, at rows 3 and 6, with the ads counted in the positions.
        assertEquals(
            listOf("City Bus", "Fire Station", "Central Park", "Test ad 1", "Taxi Pack", "Metro Line", "Test ad 2",
                "Skyscrapers", "Police Cars", "Harbour"),
            activity.rows()
        )
        // The last row holds the title and its button text.
        assertEquals(listOf("Harbour", "Open"), activity.row(9))
        // An ad row reads headline, body text and its button text.
        assertEquals(listOf("Test ad 2", "Ad 2 of the ads stand-in", "Open ad 2"), activity.row(6))
    }

    @Test
    fun aFailedNativeAdLoadShowsTheLoadErrorAndStillOpensTheListWithTheModsInEverySlot() {
        StandIn.nativeFill = false
        val activity = openList()
        assertEquals(activity.getString(R.string.load_error), ShadowToast.getTextOfLatestToast())
        // With no native ads, no ad rows are mixed in and all eight mods fill the list.
        assertEquals(mods, activity.rows())
    }

    @Test
    fun withTheServerDownTheSplashShowsTheLoadErrorAndStays() {
        // Stops the server the @Before started, so the splash's load fails.
        Host.stopServer()
        val activity = Host.launch().get()
        assertTrue(Host.runUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.load_error) })
        assertEquals(ResourceStatus.ERROR, activity.viewModel().status.value)
        // Two more seconds show the splash stays rather than moving on late.
        Host.runUntil(2) { false }
        assertTrue(activity.shown() is SplashFragment)
    }

    @Test
    fun anHttpErrorComesAsAnErrorWithItsCode() {
        // Its own API, at a path with nothing there, so the server answers with an HTTP error
        // without the app being involved.
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:8765/nothing/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(ModListApi::class.java)
        val repository = ListRepository(ModListRepository(api))
        repository.fetchList("1")
        // result is set by a coroutine on the main looper, which runs only while Host idles it.
        assertTrue(Host.runUntil { repository.result.value != null })
        assertEquals(ResourceStatus.ERROR, repository.result.value!!.status)
        assertEquals("404", repository.result.value!!.message)
    }
}

/*
 * Drives the page of the mod in row 1 under Robolectric: its description and native ad, sharing,
 * and the download dialog through download, install and check to opening the game. launch starts
 * the content server and opens the list before each test, and close calls Host.close after it.
 * download grants write permission, picks a chooser item and returns the dialog that opens, so
 * each dialog test begins there.
 */
package dev.orange.minemodsone

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.ads.binding.FragmentModPageBinding
import big.mods.city.R
import dev.orange.minemodsone.utils.admanager.AdManager
import host.Host
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PageTest {
    private lateinit var activity: MainActivity

    @Before
    fun launch() {
        Host.startServer()
        activity = openList()
    }

    @After
    fun close() = Host.close()

    /** Opens the page of the mod in row 1, Fire Station, which has two files. */
    private fun page(): FragmentModPageBinding {
        activity.tapMod(1)
        return DataBindingUtil.getBinding(activity.shown()!!.requireView())!!
    }

    /** Taps download and picks a file in the chooser; the install dialog opens. */
    private fun download(file: Int): Dialog {
        // Granted before the tap; without it the button requests the permission and no chooser
        // opens.
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        page().button.performClick()
        val chooser = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(listOf("Fire Station", "Fire Trucks only"), chooser.items.map { it.toString() })
        // file indexes the chooser items checked above: 0 is Fire Station and 1 is Fire Trucks
        // only.
        chooser.clickOnItem(file)
        return ShadowDialog.getLatestDialog()
    }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun thePageShowsTheModsContentAndTheNativeAd() {
        val page = page()
        assertEquals("A fire station with two trucks and a siren.", page.textView4.text.toString().trim())
        // Ad 1's texts are the headline and call to action that NativeAd builds from number 1.
        assertEquals(View.VISIBLE, page.include2.nativeAdView.visibility)
        assertEquals("Test ad 1", page.include2.nativeHeadline.text.toString())
        assertEquals("Open ad 1", page.include2.nativeCta.text.toString())
    }

    @Test
    fun withNoNativeAdTheAdBlockIsGone() {
        // Cleared before page builds the view, so the page finds no ad to show.
        AdManager.nativeAd = null
        assertEquals(View.GONE, page().include2.nativeAdView.visibility)
    }

    @Test
    fun shareSendsTheStoreLink() {
        page().imageButton.performClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("Mods for City", share.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("https://play.google.com/store/apps/details?id=big.mods.city", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun yesWalksTheDialogThroughARealDownloadToTheGame() {
        val dialog = download(1)
        assertEquals("Download", dialog.text(R.id.dialog_title))
        dialog.findViewById<View>(R.id.dialog_yes).performClick()
        // Download, install and check finish later than the click, so each step waits for the
        // dialog's title or view to change before the next tap.
        assertTrue(Host.runUntil { dialog.text(R.id.dialog_title) == "Install" })
        val saved = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "fire-trucks.mod")
        // The saved file must match the file the server holds byte for byte; the path is relative
        // to the tests' working directory.
        assertArrayEquals(File("../stubs/server/files/fire-trucks.mod").readBytes(), saved.readBytes())
        dialog.findViewById<View>(R.id.dialog_yes).performClick()
        assertEquals("Installing…", dialog.text(R.id.dialog_body))
        assertTrue(Host.runUntil { dialog.text(R.id.dialog_title) == "Check" })
        dialog.findViewById<View>(R.id.dialog_yes).performClick()
        assertTrue(Host.runUntil { dialog.findViewById<View>(R.id.dialog_open_game).visibility == View.VISIBLE })
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.dialog_yes).visibility)
        dialog.findViewById<View>(R.id.dialog_open_game).performClick()
        val game = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, game.action)
        assertTrue(game.dataString!!.endsWith("/fire-trucks.mod"))
        // Reading the intent's data through the content resolver shows that it points at the saved
        // bytes, not just at a matching name.
        assertArrayEquals(saved.readBytes(), activity.contentResolver.openInputStream(game.data!!)!!.readBytes())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun withoutStoragePermissionDownloadAsksForItAndShowsNoChooser() {
        page().button.performClick()
        // No grant was given here, so the tap's first request names write storage and the chooser
        // never appears.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun aFailedDownloadShowsTheLoadError() {
        val dialog = download(0)
        // Stopped after the chooser, so only the file download itself fails.
        Host.stopServer()
        dialog.findViewById<View>(R.id.dialog_yes).performClick()
        // The load error arrives as a toast once the failed request returns, hence the wait.
        assertTrue(Host.runUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.load_error) })
    }

    @Test
    fun noClosesTheDialog() {
        val dialog = download(0)
        dialog.findViewById<View>(R.id.dialog_no).performClick()
        assertFalse(dialog.isShowing)
    }
}

/*
 * Extensions on MainActivity that the tests share to see and tap the app as its user would: shown
 * reads the fragment that the nav host has on screen, list finds the mod RecyclerView, and row and
 * tapMod scroll a row into view before reading or tapping it. openList goes first, since the rest
 * expect the list fragment with rows.
 */
package dev.orange.minemodsone

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ads.binding.ListItemBinding
import big.mods.city.R
import dev.orange.minemodsone.ui.ModListFragment
import dev.orange.minemodsone.viewmodel.RemoteViewModel
import host.Host
import org.junit.Assert.assertTrue

/** What the tests read off the app's screens and do on them, as its user would. */

fun MainActivity.shown(): Fragment? =
    supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.primaryNavigationFragment

fun MainActivity.viewModel() = ViewModelProvider(this)[RemoteViewModel::class.java]

fun MainActivity.list(): RecyclerView = findViewById(R.id.recyclerView)

/** Launches the app and waits until the mod list shows. */
fun openList(): MainActivity {
    val activity = Host.launch().get()
    assertTrue(Host.runUntil { activity.shown() is ModListFragment && activity.list().childCount > 0 })
    return activity
}

/** The texts of the list's row at position, scrolled into view. */
fun MainActivity.row(position: Int): List<String> {
    list().scrollToPosition(position)
    Host.runUntil(1) { false }
    // findViewHolderForAdapterPosition is null for a row that is not laid out, hence the scroll
    // and the wait before it.
    return Host.texts(list().findViewHolderForAdapterPosition(position)!!.itemView)
}

/** Taps the open button of the mod row at position. */
fun MainActivity.tapMod(position: Int) {
    row(position)
    val item = list().findViewHolderForAdapterPosition(position)!!.itemView
    DataBindingUtil.getBinding<ListItemBinding>(item)!!.button.performClick()
    Host.runUntil(1) { false }
}

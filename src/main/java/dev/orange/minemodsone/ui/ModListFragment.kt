/*
 * Lists mods from the shared view model and, when a mod is tapped, may show a rate-us dialog
 * before showing an ad and opening that mod's page. The fragment passes itself to ModListAdapter
 * as the click listener, so each item tap comes back through onItemClick with the mod id. The
 * activity-scoped RemoteViewModel holds the shared state: mixDataList fills the adapter, and
 * rateDialogShown keeps the dialog from being built again once any item has been tapped. The
 * dialog is built by hand from dialog_rate and wired to listener classes from the rate.dialog
 * package.
 */
package dev.orange.minemodsone.ui

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView

import app.mods.core.rate.RateResultListener
import app.mod.list.adapter.ModListAdapter
import dev.orange.minemodsone.utils.admanager.AdManager
import app.install.dialog.model.ItemClickListener
import big.mods.city.R
import dev.orange.minemodsone.viewmodel.RemoteViewModel

import rate.dialog.RateLibrary
import rate.dialog.StarClickListener
import rate.dialog.RateClickListener
import rate.dialog.LaterClickListener
import rate.dialog.NeverClickListener

class ModListFragment : Fragment(), ItemClickListener {

    /**
     * activityViewModels ties this view model to the host activity, so the list and the
     * rateDialogShown flag outlive a recreated fragment and are shared with other fragments of
     * that activity.
     */
    private val viewModel: RemoteViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v =  inflater.inflate(R.layout.fragment_mod_list, container, false)
        val recyclerView = v.findViewById<RecyclerView>(R.id.recyclerView)
        // The fragment itself is the ItemClickListener, so taps on rows end up in onItemClick
        // below.
        val adapter = ModListAdapter(this)
        adapter.setItems(viewModel.mixDataList)
        adapter.notifyDataSetChanged()
        recyclerView.adapter = adapter
        return v
    }

    /**
     * The dialog, the ad and the navigation all run in this one call. The flag is checked before
     * it is set, so only a first tap per view model builds the dialog, and every tap still shows
     * an ad and navigates.
     */
    override fun onItemClick(modId: Int) {
        // The rate dialog is shown only until the view model flag is set
        if (!viewModel.rateDialogShown) {
            val activity = requireActivity()
            var title = getString(R.string.rate_us)
            var content = getString(R.string.rate_tell)
            var continueText = getString(R.string.rate_continue)
            val googlePlay = getString(R.string.rate_google_play)
            val click = getString(R.string.rate_click)
            val cancel = getString(R.string.rate_cancel)
            val thanks = getString(R.string.rate_thanks)
            val colorSecondary = ContextCompat.getColor(requireContext(), R.color.colorSecondary)
            val openStoreStars = resources.getInteger(R.integer.rateOpenStoreStars)
            val rateListener = RateResultListener
            // Each empty string resource is replaced with an English fallback, so a translation
            // that leaves a string empty never gives a blank label.
            if (title.isEmpty()) {
                title = "Rate Us"
            }
            if (content.isEmpty()) {
                content = "Tell others what you think about this app"
            }
            if (continueText.isEmpty()) {
                continueText = "Continue"
            }
            val googlePlayText = if (googlePlay.isEmpty()) "Please take a moment and rate us on Google Play" else googlePlay
            val clickText = if (click.isNotEmpty()) click else "click here"
            val cancelText = if (cancel.isEmpty()) "Cancel" else cancel
            val thanksText = if (thanks.isNotEmpty()) thanks else "Thanks for the feedback"
            RateLibrary.rated = false
            val currentTimeMillis = System.currentTimeMillis()
            // Stores the time of this prompt in the private SP_RATE_LIBRARY preferences. apply()
            // writes the value in the background without blocking the click.
            val editor: SharedPreferences.Editor =
                activity.getSharedPreferences("SP_RATE_LIBRARY", Context.MODE_PRIVATE).edit()
            editor.putLong("SP_KEY_LAST_ASK_TIME", currentTimeMillis)
            editor.apply()
            val builder = AlertDialog.Builder(activity)
            val dialogView = activity.layoutInflater.inflate(R.layout.dialog_rate, null)
            builder.setView(dialogView)
            val dialog = builder.create()
            // With both flags off, the back key and touches outside do not close the dialog, so it
            // can only be closed through its button listeners.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            val backLayout = dialogView.findViewById<RelativeLayout>(R.id.alert_LAY_back)
            val rateButton = dialogView.findViewById<AppCompatButton>(R.id.alert_BTN_ok)
            val laterButton = dialogView.findViewById<Button>(R.id.alert_BTN_later)
            val neverButton = dialogView.findViewById<Button>(R.id.alert_BTN_stop)
            val titleView = dialogView.findViewById<TextView>(R.id.alert_LBL_title)
            val contentView = dialogView.findViewById<TextView>(R.id.alert_LBL_content)
            val googleLabel = dialogView.findViewById<TextView>(R.id.alert_LBL_google)
            val starsLayout = dialogView.findViewById<View>(R.id.alert_LAY_stars)
            val googleImage = dialogView.findViewById<ImageView>(R.id.alert_IMG_google)
            val star1 = dialogView.findViewById<ImageButton>(R.id.alert_BTN_star_1)
            val star2 = dialogView.findViewById<ImageButton>(R.id.alert_BTN_star_2)
            val star3 = dialogView.findViewById<ImageButton>(R.id.alert_BTN_star_3)
            val star4 = dialogView.findViewById<ImageButton>(R.id.alert_BTN_star_4)
            val star5 = dialogView.findViewById<ImageButton>(R.id.alert_BTN_star_5)
            val stars = arrayOf(star1, star2, star3, star4, star5)
            googleLabel.visibility = View.GONE
            googleImage.visibility = View.GONE
            backLayout.setBackgroundColor(colorSecondary)
            rateButton.background.setColorFilter(colorSecondary, PorterDuff.Mode.MULTIPLY)
            titleView.setTextColor(colorSecondary)
            contentView.setTextColor(colorSecondary)
            // The mask drops the alpha byte so the format always gives six hex digits. For
            // example, 0xFF3366CC becomes 0x3366CC and then "#3366CC", which
            // RateLibrary.adjustColor changes by -33 before it is parsed back into a color.
            val rgb = colorSecondary and 0xffffff
            laterButton.setTextColor(Color.parseColor(RateLibrary.adjustColor(String.format("#%06X", rgb), -33)))
            neverButton.setTextColor(Color.parseColor(RateLibrary.adjustColor(String.format("#%06X", rgb), -33)))
            // All five stars share one listener, which gets the star array, both drawables and the
            // rate button.
            val starClickListener = StarClickListener(stars, R.drawable.star_full, R.drawable.star_empty, rateButton, continueText)
            star1.setOnClickListener(starClickListener)
            star2.setOnClickListener(starClickListener)
            star3.setOnClickListener(starClickListener)
            star4.setOnClickListener(starClickListener)
            star5.setOnClickListener(starClickListener)
            titleView.text = title
            contentView.text = content
            if (continueText != "") {
                rateButton.text = continueText
                // This second assignment replaces the first one, so the button reads, for example,
                // "?/5\nContinue".
                rateButton.text = "?/5\n$continueText"
                rateButton.setOnClickListener(
                    RateClickListener(
                        openStoreStars, activity, thanksText, dialog, titleView, contentView, starsLayout,
                        neverButton, googleLabel, googleImage, googlePlayText, rateButton, clickText,
                        laterButton, cancelText, rateListener
                    )
                )
            } else {
                rateButton.visibility = View.INVISIBLE
            }
            // The button starts disabled. Of the listeners created here, only the star listener
            // and the rate listener hold a reference to it.
            rateButton.isEnabled = false
            laterButton.text = "Ask me later"
            laterButton.setOnClickListener(LaterClickListener(dialog))
            neverButton.text = "Never ask again"
            neverButton.setOnClickListener(NeverClickListener(activity, dialog))
            // This overrides the "Ask me later" text set above with the cancel text. With the
            // never button hidden, only the rate and later buttons stay visible.
            laterButton.text = cancelText
            neverButton.visibility = View.GONE
            dialog.show()
        }
        // The flag is set on every tap, whether or not the dialog was built, so later taps skip
        // straight to the ad and navigation.
        viewModel.rateDialogShown = true
        AdManager.showAd(requireActivity())
        val nav = NavHostFragment.findNavController(this)
        // The tapped id travels to the mod page under the key "modId".
        val bundle = Bundle().apply {
            putInt("modId", modId)
        }
        nav.navigate(R.id.action_modListFragment_to_modPageFragment, bundle)
    }

}

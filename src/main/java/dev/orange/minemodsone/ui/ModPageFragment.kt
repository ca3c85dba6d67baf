/*
 * Shows one mod's detail page: it picks the item by its navigation index from the shared view
 * model, renders its HTML description and image, fills a native ad card, and runs an install
 * dialog through a chain of steps. The steps come from two LiveData in the activity-scoped
 * RemoteViewModel: dialogState supplies the confirm steps and errors, and progress fills the bar
 * and moves INSTALLING and CHECKING on when it reaches 100. installState holds the current step,
 * and applyState redraws myDialog for it, so myDialog must be assigned before either observer
 * delivers a step it draws. A download begins in chooseDownloadFile, which lists the item's files
 * and passes the tapped one to InstallConfirmListener.
 */
package dev.orange.minemodsone.ui

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.ads.binding.FragmentModPageBinding
import app.hilt.fragment.InstallConfirmListener
import app.hilt.fragment.ModPageFragmentArgs
import app.install.dialog.DialogState
import app.install.dialog.DialogViews
import dev.orange.minemodsone.utils.admanager.AdManager
import app.install.dialog.listener.DownloadListener
import app.install.dialog.listener.ShareListener
import app.mod.base.BaseFragment
import big.mods.city.R
import com.bumptech.glide.Glide
import dev.orange.minemodsone.data.ListPojoItem
import dev.orange.minemodsone.viewmodel.RemoteViewModel

class ModPageFragment : BaseFragment(), DownloadListener, ShareListener {

    private val args: ModPageFragmentArgs by navArgs()
    /**
     * Never assigned in this class; reading it before something else sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var myDialog: DialogViews
    val remoteViewModel: RemoteViewModel by activityViewModels()
    lateinit var listPojoItem: ListPojoItem
    /**
     * The progress observer reads this to decide what a value of 100 means, so it must track the
     * step the dialog last drew.
     */
    var installState = DialogState.CONFIRM_DOWNLOAD
    /**
     * These defaults of 5 hold only until onCreateView replaces them with the resource integers.
     */
    var installDelay = 5
    var checkDelay = 5

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentModPageBinding.inflate(inflater)
        // mixDataList wins when its element at modId is a ListPojoItem; otherwise listPojo is used
        // if modId is in range. If neither matches, listPojoItem stays unassigned and the HTML
        // read below throws.
        if (remoteViewModel.mixDataList[args.modId] is ListPojoItem) {
            listPojoItem = remoteViewModel.mixDataList[args.modId] as ListPojoItem
        } else if (args.modId < remoteViewModel.listPojo.size) {
            listPojoItem = remoteViewModel.listPojo[args.modId]
        }

        // Both layout variables get this fragment, which implements DownloadListener and
        // ShareListener.
        binding.adModel = this
        binding.cardModel = this
        // The single-argument fromHtml is deprecated from API 24, so newer devices pass the
        // compact mode flag.
        binding.textView4.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(listPojoItem.content.rendered, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(listPojoItem.content.rendered)
        }

        val nativeAd = AdManager.nativeAd
        if (nativeAd != null) {
            binding.include2.apply {
                if (nativeAd.icon != null) {
                    nativeIcon.setImageDrawable(nativeAd.icon.drawable)
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space, so the rest of the card
                    // does not shift.
                    nativeIcon.visibility = View.INVISIBLE
                }
                if (nativeAd.headline.isNullOrEmpty().not()) {
                    nativeHeadline.text = nativeAd.headline
                }
                if (nativeAd.body.isNullOrEmpty().not()) {
                    nativeBody.text = nativeAd.body
                }
                if (nativeAd.price.isNullOrBlank().not()) {
                    nativePrice.text = nativeAd.price
                } else {
                    nativePrice.visibility = View.INVISIBLE
                }
            }
            // The rating bar is shown only when the ad carries a star rating.
            if (nativeAd.starRating != null) {
                binding.include2.apply {
                    nativeRatingBar.rating = nativeAd.starRating.toFloat()
                    nativeRatingBar.visibility = View.VISIBLE
                }
            }
            binding.include2.apply {
                // The whole ad view acts as the call-to-action target
                if (nativeAd.callToAction.isNullOrBlank().not()) {
                    nativeCta.text = nativeAd.callToAction
                    nativeAdView.callToActionView = binding.include2.nativeAdView
                } else {
                    nativeCta.visibility = View.INVISIBLE
                    nativeAdView.callToActionView = binding.include2.nativeAdView
                }
            }
            binding.include2.nativeAdView.setNativeAd(nativeAd)
        } else {
            // Without a loaded native ad, the whole ad card is removed from the layout.
            binding.include2.nativeAdView.visibility = View.GONE
        }

        installDelay = resources.getInteger(R.integer.installDelay)
        checkDelay = resources.getInteger(R.integer.checkDelay)

        // Resetting to 0 before observing matters because the view model outlives this page: the
        // first value delivered is then neither drawn (needs above 0) nor taken as a finished step
        // left over from a previous page.
        remoteViewModel.progress.value = 0
        // Only CONFIRM_INSTALL, CONFIRM_CHECK and CONFIRM_OPEN are adopted and drawn. These read
        // myDialog, so it must be assigned before any of them is emitted. ERROR only shows a toast
        // and leaves installState unchanged.
        remoteViewModel.dialogState.observe(viewLifecycleOwner) {
            when (it) {
                DialogState.CONFIRM_INSTALL -> {
                    installState = it
                    applyState(installState, myDialog)
                }
                DialogState.CONFIRM_CHECK -> {
                    installState = it
                    applyState(installState, myDialog)
                }
                DialogState.CONFIRM_OPEN -> {
                    installState = it
                    applyState(installState, myDialog)
                }
                DialogState.ERROR -> {
                    showToast(getString(R.string.load_error))
                }
                else -> null
            }
        }

        // Values above 0 update the bar. A value of 100 advances INSTALLING to CONFIRM_CHECK and
        // CHECKING to CONFIRM_OPEN. In any other state, such as DOWNLOADING, 100 is ignored here,
        // and the end of a download arrives as CONFIRM_INSTALL on dialogState instead.
        remoteViewModel.progress.observe(viewLifecycleOwner) {
            if (it > 0) {
                myDialog.progressValueView.text = it.toString()
                myDialog.progressBar.progress = it
            }
            if (it == 100) {
                // After a switch the bar is hidden, so if 100 is sent again during CONFIRM_CHECK
                // it falls into the empty branch.
                when (installState) {
                    DialogState.INSTALLING -> {
                        installState = DialogState.CONFIRM_CHECK
                        applyState(installState, myDialog)
                    }
                    DialogState.CHECKING -> {
                        installState = DialogState.CONFIRM_OPEN
                        applyState(installState, myDialog)
                    }
                    else -> {
                    }
                }
            }
        }

        Glide.with(requireContext())
            .load(listPojoItem.jetpack_featured_media_url)
            .fitCenter()
            .into(binding.imageView)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialogState observer falls into its else branch for CONFIRM_DOWNLOAD, so this
        // changes neither installState nor myDialog.
        remoteViewModel.dialogState.value = DialogState.CONFIRM_DOWNLOAD
    }

    override fun chooseDownloadFile() {
        var flag = true
        // A permission request is made only when both WRITE and READ are denied. If either one is
        // granted, the file list opens at once.
        val writeDenied = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        if (writeDenied && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 1)
            // Nothing more happens on this tap; once permission is granted, the user must tap
            // again to see the file list.
            flag = false
        }
        if (flag) {
            // The rewarded ad is started without waiting for it, and the file dialog is built and
            // shown regardless of how the ad ends.
            AdManager.showRewardedAd(requireActivity())
            val alertDialog = AlertDialog.Builder(context)
            alertDialog.setTitle(getString(R.string.choose_mod))
            with(listPojoItem.meta_box.download_files) {
                // Names are filled by index, so the position handed to InstallConfirmListener
                // matches the same entry in download_files. An empty list gives a dialog with only
                // a title.
                val names = arrayOfNulls<CharSequence>(this.size)
                for (index in this.indices) {
                    names[index] = this[index].name
                }
                alertDialog.setItems(names, InstallConfirmListener(this@ModPageFragment))
            }
            alertDialog.create().show()
        }
    }

    override fun shareApp() {
        val playLink = getString(R.string.google_play_link)
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            // The package name is appended directly to the link string, with no separator added
            // here.
            putExtra(Intent.EXTRA_TEXT, playLink + "big.mods.city")
            type = "text/plain"
        }
        startActivity(shareIntent)
    }

    /**
     * Confirm steps set both title and body and hide the bar. Working steps (DOWNLOADING,
     * INSTALLING, CHECKING) keep the title, change the body and progress label, and reset the bar
     * to 0. Any other value, such as ERROR, changes nothing.
     */
    fun applyState(state: DialogState, dialog: DialogViews) {
        when (state) {
            DialogState.CONFIRM_DOWNLOAD -> {
                setLabels(getString(R.string.download), getString(R.string.confirm_downloading), dialog)
                setProgressVisible(false, dialog)
                // Hiding the open button here lets a new download start from a clean dialog; yes
                // and no buttons are not made visible again by any step.
                dialog.openButton.visibility = View.GONE
            }
            DialogState.DOWNLOADING -> {
                dialog.bodyView.text = getString(R.string.downloading)
                dialog.progressTextView.text = getString(R.string.download)
                setProgressVisible(true, dialog)
            }
            DialogState.CONFIRM_INSTALL -> {
                setLabels(getString(R.string.install), getString(R.string.downloading_success), dialog)
                setProgressVisible(false, dialog)
            }
            DialogState.INSTALLING -> {
                dialog.bodyView.text = getString(R.string.installing)
                dialog.progressTextView.text = getString(R.string.install)
                setProgressVisible(true, dialog)
            }
            DialogState.CONFIRM_CHECK -> {
                setLabels(getString(R.string.check), getString(R.string.confirm_check), dialog)
                setProgressVisible(false, dialog)
            }
            DialogState.CHECKING -> {
                dialog.bodyView.text = getString(R.string.checking)
                dialog.progressTextView.text = getString(R.string.check)
                setProgressVisible(true, dialog)
            }
            DialogState.CONFIRM_OPEN -> {
                setLabels(getString(R.string.open_game), getString(R.string.open_game), dialog)
                setProgressVisible(false, dialog)
                // Only this step swaps the yes and no buttons for the open button.
                dialog.yesButton.visibility = View.GONE
                dialog.noButton.visibility = View.GONE
                dialog.openButton.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    fun setProgressVisible(state: Boolean, dialog: DialogViews) {
        with(dialog) {
            if (state) {
                // Showing the bar always restarts it at 0, so each working step counts up from
                // empty instead of from the previous step's 100.
                progressValueView.text = 0.toString()
                progressBar.progress = 0
                progressTextView.visibility = View.VISIBLE
                progressValueView.visibility = View.VISIBLE
                progressBar.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the dialog's height the same when it switches between confirm
                // and working steps.
                progressTextView.visibility = View.INVISIBLE
                progressValueView.visibility = View.INVISIBLE
                progressBar.visibility = View.INVISIBLE
            }
        }
    }

    fun setLabels(title: String, body: String, dialog: DialogViews) {
        // Overwrites both texts, so a confirm step never keeps a working step's body.
        dialog.titleView.text = title
        dialog.bodyView.text = body
    }
}

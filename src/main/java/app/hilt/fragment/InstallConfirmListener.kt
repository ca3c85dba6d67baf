/*
 * Handles a pick from a dialog listing a mod's download files by opening a non-cancelable install
 * dialog for the chosen file. It binds the dialog's views into a DialogViews and stores it, with
 * the CONFIRM_DOWNLOAD state, on the fragment. It then lets the fragment render that state before
 * wiring the buttons. The yes button gets a DialogClickListener carrying the file, while the no
 * and open-game buttons get listeners given the dialog itself.
 */
package app.hilt.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.view.Window
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import app.install.dialog.DialogState
import app.install.dialog.DialogViews
import big.mods.city.R
import dev.orange.minemodsone.ui.ModPageFragment

class InstallConfirmListener(private val fragment: ModPageFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, id: Int) {
        val single = fragment.listPojoItem
        val links = single.meta_box.download_files
        // The id is used as an index into download_files, so it must lie within that list's range.
        val file = links[id]

        val context = fragment.requireContext()

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_install_mod)

        val initial = DialogState.CONFIRM_DOWNLOAD
        val views = DialogViews(
            initial,
            dialog.findViewById<TextView>(R.id.dialog_title),
            dialog.findViewById<TextView>(R.id.dialog_body),
            dialog.findViewById<TextView>(R.id.dialog_progress_text),
            dialog.findViewById<TextView>(R.id.dialog_progress_value),
            dialog.findViewById<ProgressBar>(R.id.dialog_progress_bar),
            dialog.findViewById<Button>(R.id.dialog_yes),
            dialog.findViewById<Button>(R.id.dialog_no),
            dialog.findViewById<Button>(R.id.dialog_open_game)
        )

        fragment.myDialog = views
        fragment.installState = initial
        fragment.applyState(initial, views)

        val yes = DialogClickListener(0, fragment, file)
        fragment.myDialog.yesButton.setOnClickListener(yes)

        val no = DialogClickListener(1, fragment, dialog)
        fragment.myDialog.noButton.setOnClickListener(no)

        val openGame = DialogClickListener(2, fragment, dialog)
        fragment.myDialog.openButton.setOnClickListener(openGame)

        dialog.show()
    }
}

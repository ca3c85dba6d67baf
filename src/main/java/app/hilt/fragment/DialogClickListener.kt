/*
 * One class serves three dialog buttons, chosen by code. The public constructors decide what it
 * carries: the file for yes, and the dialog for no and open game. Yes reads the fragment's
 * installState to pick the next step, sets and shows it, and then starts the download or a timed
 * progress. The download runs on its own thread and reports only through the view model's
 * LiveData. The saved file reaches the open game listener through the companion object.
 */
package app.hilt.fragment

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.core.content.FileProvider
import app.download.task.DownloadTask
import app.install.dialog.DialogState
import dev.orange.minemodsone.data.ListPojoItem.DownloadFile
import dev.orange.minemodsone.ui.ModPageFragment
import java.io.File
import java.io.IOException
import java.net.URL
import kotlin.concurrent.thread
import progress.tracking.ProgressTracker

/**
 * The install dialog's buttons, by code: 0 yes, 1 no, 2 open game. Yes walks the dialog on from
 * its state: it downloads the chosen file, then installs and checks it; no closes the dialog; open
 * game hands the downloaded file to the game and closes the dialog.
 */
class DialogClickListener private constructor(
    private val code: Int,
    private val fragment: ModPageFragment,
    private val file: DownloadFile?,
    private val dialog: Dialog?
) : View.OnClickListener {

    /**
     * For code 0, since yes reads file and never dialog.
     */
    constructor(code: Int, fragment: ModPageFragment, file: DownloadFile) : this(code, fragment, file, null)

    /**
     * For codes 1 and 2, which dismiss dialog and never read file.
     */
    constructor(code: Int, fragment: ModPageFragment, dialog: Dialog) : this(code, fragment, null, dialog)

    override fun onClick(view: View) {
        when (code) {
            0 -> yes()
            1 -> dialog!!.dismiss()
            2 -> openGame()
        }
    }

    private fun yes() {
        val next = when (fragment.installState) {
            DialogState.CONFIRM_DOWNLOAD -> DialogState.DOWNLOADING
            DialogState.CONFIRM_INSTALL -> DialogState.INSTALLING
            DialogState.CONFIRM_CHECK -> DialogState.CHECKING
            // A running step or the last one: yes has nothing to start.
            else -> return
        }
        // The state is set and shown before the work starts, so the dialog shows the running step
        // while it runs.
        fragment.installState = next
        fragment.applyState(next, fragment.myDialog)
        when (next) {
            DialogState.DOWNLOADING -> download(file!!)
            DialogState.INSTALLING -> fragment.remoteViewModel.startProgress(fragment.installDelay)
            else -> fragment.remoteViewModel.startProgress(fragment.checkDelay)
        }
    }

    /**
     * Saves the file in the app's downloads folder, with its progress on the view model's progress;
     * the end comes as CONFIRM_INSTALL on dialogState, a failure as ERROR.
     */
    private fun download(file: DownloadFile) {
        val folder = fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
        // The saved name is the url's last path segment, so a url ending in /mods/bus.zip saves as
        // bus.zip.
        val task = DownloadTask(file.url, file.name, Uri.parse(file.url).lastPathSegment!!, folder.path)
        // Read on the main thread, so the worker thread never touches the fragment.
        val viewModel = fragment.remoteViewModel
        thread {
            try {
                val connection = URL(task.url).openConnection()
                val saved = File(task.savePath, task.saveName)
                val tracker = ProgressTracker(connection.contentLengthLong, object : ProgressTracker.Listener {
                    // Uses postValue because these calls come from the worker thread.
                    override fun onProgress(progress: Int) = viewModel.progress.postValue(progress)
                })
                connection.getInputStream().use { input ->
                    saved.outputStream().use { output ->
                        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                        var count = input.read(buffer)
                        // read answers -1 at the end of the stream, which ends the loop.
                        while (count >= 0) {
                            output.write(buffer, 0, count)
                            tracker.add(count)
                            count = input.read(buffer)
                        }
                    }
                }
                // Stored before the state is posted, so the file is known when the dialog moves on
                // to install.
                downloaded = saved
                viewModel.dialogState.postValue(DialogState.CONFIRM_INSTALL)
            } catch (e: IOException) {
                viewModel.dialogState.postValue(DialogState.ERROR)
            }
        }
    }

    private fun openGame() {
        val context = fragment.requireContext()
        // The authority must match the app's FileProvider declaration. The read grant lets the
        // game open the content uri.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".files", downloaded!!)
        fragment.startActivity(
            Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/octet-stream")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        )
        dialog!!.dismiss()
    }

    companion object {
        /** The file the last download saved, which open game hands on. */
        private var downloaded: File? = null
    }
}

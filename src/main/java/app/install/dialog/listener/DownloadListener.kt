/*
 * FragmentModPageBindingImpl calls it on a button click, once cardModel is set.
 */
package app.install.dialog.listener

/**
 * Hears the mod page's download button.
 */
interface DownloadListener {
    fun chooseDownloadFile()
}

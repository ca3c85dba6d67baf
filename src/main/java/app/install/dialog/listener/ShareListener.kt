/*
 * FragmentModPageBindingImpl calls shareApp on an image button click, once adModel is set.
 */
package app.install.dialog.listener

/**
 * Hears the mod page's share button.
 */
interface ShareListener {
    fun shareApp()
}

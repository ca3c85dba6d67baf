/*
 * ListItemBinding keeps one as itemModel, beside the row's itemId.
 */
package app.install.dialog.model

/**
 * Hears a tap on a mod row; modId is the row's position in the list, ad rows counted.
 */
interface ItemClickListener {
    fun onItemClick(modId: Int)
}

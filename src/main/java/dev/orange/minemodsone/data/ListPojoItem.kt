/*
 * Gson fills these by field name, so the snake_case names must match the server's JSON keys
 * exactly.
 */
package dev.orange.minemodsone.data

/**
 * One post of the content server (WordPress-style JSON), with the fields the app reads.
 */
data class ListPojoItem(
    val id: Int,
    val title: Rendered,
    val content: Rendered,
    val jetpack_featured_media_url: String,
    val meta_box: MetaBox
) {
    /**
     * title and content arrive as objects holding a rendered string.
     */
    data class Rendered(val rendered: String)

    data class MetaBox(val download_files: List<DownloadFile>)

    /** A file of the mod: its name as the chooser lists it, and its address. */
    data class DownloadFile(val name: String, val url: String)
}

/*
 * Process-wide; only onRated writes stars, and each rating replaces the last.
 */
package app.mods.core.rate

import rate.dialog.RateListener

/**
 * Hears the rate dialog's result and keeps the stars given, 0 until a rating is given.
 */
object RateResultListener : RateListener {

    var stars = 0
        private set

    override fun onRated(stars: Int) {
        this.stars = stars
    }
}

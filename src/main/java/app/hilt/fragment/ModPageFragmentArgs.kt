/*
 * Navigation arguments for a mod page, carrying one integer id.
 */
package app.hilt.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class ModPageFragmentArgs(
    val modId: Int = 0
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModPageFragmentArgs {
            bundle.setClassLoader(ModPageFragmentArgs::class.java.classLoader)
            val __modId : Int
            // A bundle lacking the modId key yields 0, the same as the constructor default.
            if (bundle.containsKey("modId")) {
                __modId = bundle.getInt("modId")
            } else {
                __modId = 0
            }
            return ModPageFragmentArgs(__modId)
        }
    }
}

/*
 * Reuses Host, so the start runs the same set-up and tear-down as the tests.
 */
package host

import androidx.recyclerview.widget.RecyclerView
import big.mods.city.R
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start, as its users start it: `mvn -q test -Pstart` from the root. Starts the content
 * stand-in, launches the launcher activity, lets it run until the mod list shows, then prints the
 * texts on the screen and writes its screenshot to app/target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {

    @Test
    fun start() {
        Host.startServer()
        val activity = Host.launch().get()
        // Waits up to 15 s for the first list row. The result is ignored, so a slow load still
        // gets its screen printed.
        Host.runUntil(15) { (activity.findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 0) > 0 }
        // The condition never holds, so this only lets the app run two more seconds before the
        // screen is read.
        Host.runUntil(2) { false }
        val screen = activity.window.decorView
        println(Host.texts(screen).joinToString("\n", "--- the screen ---\n", "\n------------------"))
        // absoluteFile gives screenshot a parent folder it can create.
        val file = File("target/screen.png").absoluteFile
        Host.screenshot(screen, file)
        println("Screenshot: $file")
        Host.close()
    }
}

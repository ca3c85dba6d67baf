/*
 * Plays the device's part around the app: one content server and one launched activity are kept in
 * fields, so a run of startServer, launch and runUntil ends with a single close that takes down
 * both. texts and screenshot read the shown view tree once the app has run.
 */
package host

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.sun.net.httpserver.HttpServer
import contentserver.ContentServer
import dev.orange.minemodsone.MainActivity
import java.io.File
import java.nio.file.Path
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The host's part, for the start and the tests alike: what Android itself would do to start the
 * app (its start-up provider, then the launcher activity), the content stand-in on this machine,
 * and a look at the screen.
 */
object Host {
    private var server: HttpServer? = null
    private var launched: ActivityController<MainActivity>? = null

    /** Serves stubs/server at the address the app's settings give. */
    fun startServer() {
        // Repeated calls keep the first server instead of binding its port again.
        if (server == null) {
            server = ContentServer.start(ContentServer.PORT, Path.of("../stubs/server"))
        }
    }

    fun stopServer() {
        // stop(0) closes without waiting for open exchanges.
        server?.stop(0)
        server = null
    }

    fun launch(): ActivityController<MainActivity> {
        // Set up before the activity, as on a device, so what it initializes exists when
        // MainActivity is created.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "big.mods.city.androidx-startup")
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { launched = it }
    }

    /**
     * Ends the app as leaving it would: the activity is destroyed and the process lifecycle, which
     * outlives a test here, stops after its delay. Then stops the content stand-in.
     */
    fun close() {
        launched?.pause()?.stop()?.destroy()
        launched = null
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        stopServer()
    }

    /** Lets the app run, its main thread and its clock, until done() holds; false when time ran out. */
    fun runUntil(seconds: Long = 10, done: () -> Boolean): Boolean {
        // The limit is wall-clock time, but each pass moves the looper's clock 20 ms and sleeps
        // only 10 ms, so the app's clock can run ahead of the wall clock.
        val end = System.nanoTime() + Duration.ofSeconds(seconds).toNanos()
        while (!done()) {
            if (System.nanoTime() > end) return false
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        return true
    }

    /** The texts of the shown text views and buttons, in screen order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // Buttons extend TextView, so their labels count too, and blank texts are dropped.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun screenshot(view: View, file: File) {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/*
 * Reports at most once per whole percent. percent starts at -1, so the first add always reports.
 * With a total of 1000, adding 333 reports 33, and one more byte reports nothing.
 */
package progress.tracking

/**
 * Turns the bytes done of a known total into a percentage, told to the listener whenever it
 * changes. With an unknown total (below 1) it stays at 0.
 */
class ProgressTracker(private val total: Long, private val listener: Listener) {

    interface Listener {
        fun onProgress(progress: Int)
    }

    private var done = 0L
    private var percent = -1

    fun add(bytes: Int) {
        done += bytes
        val now = if (total > 0) (done * 100 / total).toInt() else 0
        if (now != percent) {
            percent = now
            listener.onProgress(now)
        }
    }
}

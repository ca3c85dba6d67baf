/*
 * Singleton ProgressTracker listener that ignores all progress updates.
 */
package app.hilt.fragment

import progress.tracking.ProgressTracker

object NoOpProgressListener : ProgressTracker.Listener {
    override fun onProgress(progress: Int) {
        // no-op
    }
}

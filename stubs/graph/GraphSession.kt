// Stand-in for the shrunk build's invented name of CameraX camera-pipe's camera graph session.
package graph

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

class GraphSession : AutoCloseable {
    var locked3A = true
        private set

    override fun close() = Unit

    companion object {
        /** Unlocks auto exposure, focus and white balance of [session]; completes once they are. */
        fun unlock3A(session: GraphSession, frameLimit: Long, defaults: Int): Deferred<Any?> {
            // Completes at once and ignores frameLimit and defaults, where camera-pipe waits on
            // the camera's frames.
            session.locked3A = false
            return CompletableDeferred(Unit)
        }
    }
}

// Stand-in for the shrunk build's names of androidx.compose.ui.platform.AndroidUiDispatcher, whose
// frame callback list and its lock are private there (g0_2), and of the frame callback that
// AndroidUiFrameClock hands it (i0_2).
package E1

import android.view.Choreographer

class g0_2 {
    /** lock. */
    @JvmField
    val X = Any()

    /** toRunOnFrame: the callbacks to run on the next frame. */
    @JvmField
    val Z = ArrayList<Choreographer.FrameCallback>()
}

class i0_2(private val onFrame: (Long) -> Unit) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) = onFrame(frameTimeNanos)
}

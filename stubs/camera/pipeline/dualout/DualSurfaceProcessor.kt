// Stand-in for CameraX's DualSurfaceProcessor (androidx.camera.core.processing.concurrent),
// internal there: the count of its input surfaces, and its release once none is left; its GL executor,
// renderer and output surfaces.
package camera.pipeline.dualout

import android.view.Surface
import concurrent.CallbackExecutor
import processing.SurfaceOutput

class DualSurfaceProcessor {
    @JvmField var executor: CallbackExecutor? = null
    @JvmField var renderer: Renderer? = null
    @JvmField val outputSurfaces = HashMap<SurfaceOutput, Surface>()

    fun interface Renderer {
        fun registerOutputSurface(surface: Surface)
    }

    @JvmField var activeInputCount = 0
    var releaseRequested = false
    var released = false
        private set

    /** Releases the processor once it was asked to and no input surface is left. */
    fun maybeRelease() {
        // Only a flag here; CameraX also closes the outputs and releases its GL renderer.
        if (releaseRequested && activeInputCount == 0) released = true
    }
}

// Stand-in for the shrunk build's invented name of CameraX's DualSurfaceProcessor (androidx.camera.core.processing.concurrent),
// internal there: the count of its input surfaces, and its release once none is left.
package camera.pipeline.dualout

class ApiClient {
    @JvmField var activeInputCount = 0
    var releaseRequested = false
    var released = false
        private set

    /** Releases the processor once it was asked to and no input surface is left. */
    fun maybeRelease() {
        if (releaseRequested && activeInputCount == 0) released = true
    }
}

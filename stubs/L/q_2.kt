// Stand-in for the shrunk build's name of CameraX's take-picture request callback
// (androidx.camera.core.imagecapture), internal there.
package L

class q_2 {
    /** Whether the request was aborted. */
    @JvmField
    var g = false
}

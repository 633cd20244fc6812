// Stand-in for the shrunk build's name of CameraX's capture node
// (androidx.camera.core.imagecapture.CaptureNode), internal there.
package n3

class A0_2 {
    /** The current request. */
    @JvmField
    var a: L.o_2? = null

    /** The image reader that waits for the current request's image. */
    @JvmField
    var f: Any? = null
}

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

    /** Where the captured images go (the node's output edge). */
    @JvmField
    var imageEdge: ((G.e0_2) -> Unit)? = null

    /** Where the capture errors go. */
    @JvmField
    var errorEdge: ((L.e_2) -> Unit)? = null

    /** onImageProxyAvailable: hands [image] on to the output edge, else closes it. */
    fun N(image: G.e0_2) {
        imageEdge?.invoke(image) ?: image.close()
    }

    /** sendCaptureError. */
    fun X(error: L.e_2) {
        errorEdge?.invoke(error)
    }
}

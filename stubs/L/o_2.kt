// Stand-in for the shrunk build's name of CameraX's processing request
// (androidx.camera.core.imagecapture.ProcessingRequest), internal there.
package L

class o_2(
    /** The request id. */
    @JvmField val a: Int,
    /** The key of the request's tag. */
    @JvmField val i: String,
    /** The capture stage ids. */
    @JvmField val j: List<Any?>,
)

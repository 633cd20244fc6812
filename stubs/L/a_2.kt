// Stand-in for the shrunk build's name of the input of CameraX's capture node
// (androidx.camera.core.imagecapture), internal there.
package L

class a_2(
    /** The edge that takes capture errors. */
    @JvmField val k: Edge,
) {
    /** Stands in for CameraX's Edge: hands each value on. */
    fun interface Edge {
        fun a(value: Any?)
    }
}

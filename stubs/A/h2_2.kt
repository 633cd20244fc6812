// Stand-in for the shrunk build's name of CameraX's image capture pipeline
// (androidx.camera.core.imagecapture.ImagePipeline), whose fields are internal: a plain holder.
package A

class h2_2(
    /** The input of the capture node, which takes capture errors. */
    @JvmField val Y: Any?,
)

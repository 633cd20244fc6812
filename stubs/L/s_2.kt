// Stand-in for the shrunk build's name of CameraX's TakePictureManager
// (androidx.camera.core.imagecapture), internal there.
package L

class s_2(
    /** The image capture control. */
    @JvmField val U: ImageCaptureControl,
    /** The image pipeline. */
    @JvmField val V: A.h2_2,
) {
    /** Stands in for CameraX's ImageCaptureControl. */
    fun interface ImageCaptureControl {
        /** Unlocks the flash mode after a capture. */
        fun z()
    }
}

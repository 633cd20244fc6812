// Stand-in for the shrunk build's name of androidx.camera.core.ImageCaptureException.
package G

class Y_2(
    /** The image capture error code. */
    @JvmField val T: Int,
    message: String?,
    cause: Throwable?,
) : Exception(message, cause)

// Stand-in for the shrunk build's name of CameraX's SettableImageProxy (androidx.camera.core): an
// image with its own size and image info.
package G

import android.util.Size

class v0_2(
    /** The image. */
    @JvmField val U: e0_2,
    private val size: Size,
    /** The image info. */
    @JvmField val X: e0_2.ImageInfo,
) : e0_2 {
    override fun a(): Int = size.height

    override fun b(): Int = size.width

    override fun l(): e0_2.ImageInfo = X

    override fun y() = U.y()

    override fun close() = U.close()
}

// Stand-in for the shrunk build's name of androidx.camera.core.ImageProxy.
package G

import android.media.Image

interface e0_2 : AutoCloseable {
    /** The height in pixels. */
    fun a(): Int

    /** The width in pixels. */
    fun b(): Int

    /** getImageInfo. */
    fun l(): ImageInfo

    /** getImage: the camera's image, when there is one. */
    fun y(): Image? = null

    val width: Int get() = b()

    val height: Int get() = a()

    /**
     * Does nothing unless an implementer overrides it, where ImageProxy leaves close abstract.
     */
    override fun close() = Unit

    /** Stands in for androidx.camera.core.ImageInfo. */
    interface ImageInfo {
        /** The timestamp. */
        fun e(): Long

        /** getRotationDegrees. */
        fun f(): Int = 0
    }
}

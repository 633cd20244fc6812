// Stand-in for the shrunk build's name of androidx.camera.core.ImageProxy.
package G

interface e0_2 {
    /** The height in pixels. */
    fun a(): Int

    /** The width in pixels. */
    fun b(): Int

    /** getImageInfo. */
    fun l(): ImageInfo

    /** Stands in for androidx.camera.core.ImageInfo. */
    interface ImageInfo {
        /** The timestamp. */
        fun e(): Long
    }
}

// Stand-in for the shrunk build's name of a CameraX image processor fed by an image reader, internal
// there: its lock, the count of images handed to it, and what it does with the reader's image.
package G

abstract class j0_2 {
    @JvmField
    val T = Any()

    /** The images handed on so far, raised under [T]. */
    @JvmField
    var V = 0

    /** Takes the reader's next image. */
    abstract fun i(imageReader: M.n0_2)
}

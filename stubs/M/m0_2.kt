// Stand-in for the shrunk build's name of CameraX's ImageReaderProxy.OnImageAvailableListener.
package M

interface m0_2 {
    /** [imageReader] has an image ready. */
    fun e(imageReader: n0_2)
}

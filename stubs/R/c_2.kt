// Stand-in for the shrunk build's name of CameraX's FutureCallback
// (androidx.camera.core.impl.utils.futures): the outcome of a future.
package R

interface c_2 {
    /** onSuccess. */
    fun c(result: Any?)

    /** onFailure. */
    fun m(error: Throwable)
}

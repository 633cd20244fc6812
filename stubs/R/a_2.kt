// Stand-in for the shrunk build's name of CameraX's AsyncFunction (androidx.camera.core.impl.utils.futures):
// maps an input to a future.
package R

interface a_2 {
    fun a(input: Any?): m4.a_2
}

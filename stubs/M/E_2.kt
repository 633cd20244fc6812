// Stand-in for the shrunk build's name of CameraX's CameraInternal: a camera, released with [a].
package M

interface E_2 {
    /** release: a future that completes once the camera is released. */
    fun a(): m4.a_2
}

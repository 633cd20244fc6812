// Stand-in for the shrunk build's invented name of CameraX's callback of a released surface session.
package callback

fun interface ReleaseCallback {
    fun onSessionReleased(token: Any?)
}

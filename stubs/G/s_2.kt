// Stand-in for the shrunk build's name of androidx.camera.core.CameraSelector (CameraX), the camera
// that a capture screen opens.
package G

typealias s_2 = androidx.camera.core.CameraSelector

// Stand-in for the shrunk build's name of CameraX's ProcessCameraProvider (androidx.camera.lifecycle):
// only another name of it.
package c0

typealias g_2 = androidx.camera.lifecycle.ProcessCameraProvider

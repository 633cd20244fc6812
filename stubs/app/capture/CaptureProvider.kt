// Stand-in for the shrunk build's invented name of CameraX's ProcessCameraProvider: only another
// name of it.
package app.capture

typealias CaptureProvider = androidx.camera.lifecycle.ProcessCameraProvider

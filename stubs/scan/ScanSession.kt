// Stand-in for the shrunk build's invented name of CameraX's Recording (androidx.camera.video), the
// running recording of a face scan: only another name of it.
package scan

typealias ScanSession = androidx.camera.video.Recording

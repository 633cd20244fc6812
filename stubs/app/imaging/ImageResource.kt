// Stand-in for the shrunk build's invented name of CameraX's Recording (androidx.camera.video), a
// resource that close() ends: only another name of it.
package app.imaging

typealias ImageResource = androidx.camera.video.Recording

// Stand-in for the shrunk build's invented name of CameraX's ImageProxy (G.e0_2), read for its
// width and height: only another name of it.
package app.camera

typealias FrameInfo = G.e0_2

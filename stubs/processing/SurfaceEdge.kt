// Stand-in for the shrunk build's invented name of CameraX's SurfaceEdge (androidx.camera.core.processing),
// internal there: a surface that a processing node reads or writes, by its target and size.
package processing

class SurfaceEdge(val targets: Int, val width: Int, val height: Int)

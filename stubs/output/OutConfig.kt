// Stand-in for the shrunk build's invented name of CameraX's OutConfig (androidx.camera.core.processing.util):
// one output of a surface processor, by its target and size.
package output

data class OutConfig(val targets: Int, val width: Int, val height: Int)

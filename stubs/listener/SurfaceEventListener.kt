// Stand-in for the shrunk build's invented name of CameraX's listener of an output surface's events; kind 2: the dual-surface processor ([owner])
// forgets the output's surface once the output asks to close.
package listener

import camera.pipeline.dualout.DualSurfaceProcessor

class SurfaceEventListener(private val kind: Int, private val owner: Any?, private val output: Any?) {
    /**
     * Removes the output on any event and ignores kind. CameraX's processor also closes the output
     * and unregisters its surface from its renderer.
     */
    fun accept(event: Any?) {
        (owner as DualSurfaceProcessor).outputSurfaces.remove(output)
    }
}

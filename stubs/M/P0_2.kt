// Stand-in for the shrunk build's name of CameraX's SurfaceCombination (androidx.camera.core.impl):
// the real combination, with addSurfaceConfig under its short name a.
package M

import androidx.camera.core.impl.SurfaceCombination
import androidx.camera.core.impl.SurfaceConfig

class P0_2 {
    @JvmField
    val combination = SurfaceCombination()

    /** addSurfaceConfig. */
    fun a(config: SurfaceConfig): Boolean = combination.addSurfaceConfig(config)
}

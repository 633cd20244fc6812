// Stand-in for the shrunk build's name of CameraX's SurfaceConfig factory (SurfaceConfig.create,
// androidx.camera.core.impl).
package u4

import androidx.camera.core.impl.SurfaceConfig

object a_2 {
    /** create(type, size, streamUseCase). */
    @JvmStatic
    fun l(type: M.S0_2, size: M.Q0_2, streamUseCase: M.O0_2): SurfaceConfig = SurfaceConfig.create(type.type, size.size, streamUseCase.useCase)
}

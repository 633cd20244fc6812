// Stand-in for the shrunk build's name of CameraX camera2's guaranteed stream combinations of a PRIV
// stream with a still-capture stream.
package r

import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.SurfaceConfig.ConfigType

object B_2 {
    /** The still-capture types a PRIV stream is paired with. */
    @JvmField
    val a: Lazy<List<ConfigType>> = lazy { listOf(ConfigType.JPEG, ConfigType.JPEG_R) }

    /** One combination per still-capture type: PRIV at [privSize] with that type at [stillSize]. */
    @JvmStatic
    fun a(privSize: M.Q0_2, stillSize: M.Q0_2): List<M.P0_2> = a.value.map { still ->
        M.P0_2().apply {
            a(SurfaceConfig.create(ConfigType.PRIV, privSize.size))
            a(SurfaceConfig.create(still, stillSize.size))
        }
    }
}

// Stand-in for the shrunk build's name of CameraX's SurfaceConfig.ConfigType (androidx.camera.core.impl):
// the types used, each handing on the real one.
package M

import androidx.camera.core.impl.SurfaceConfig.ConfigType

/**
 * Lacks ConfigType's JPEG and RAW.
 */
enum class S0_2(@JvmField val type: ConfigType) {
    PRIV(ConfigType.PRIV),
    YUV(ConfigType.YUV),
}

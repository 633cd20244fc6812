// Stand-in for the shrunk build's name of CameraX's SurfaceConfig.ConfigSize (androidx.camera.core.impl):
// the sizes used, each handing on the real one.
package M

import androidx.camera.core.impl.SurfaceConfig.ConfigSize

/**
 * Holds only some ConfigSize values; VGA has none.
 */
enum class Q0_2(@JvmField val size: ConfigSize) {
    X_VGA(ConfigSize.X_VGA),
    S720P_16_9(ConfigSize.S720P_16_9),
    S1080P_4_3(ConfigSize.S1080P_4_3),
    S1080P_16_9(ConfigSize.S1080P_16_9),
    S1440P_16_9(ConfigSize.S1440P_16_9),
    UHD(ConfigSize.UHD),
    MAXIMUM_4_3(ConfigSize.MAXIMUM_4_3),
    MAXIMUM_16_9(ConfigSize.MAXIMUM_16_9),
}

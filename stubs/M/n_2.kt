// Stand-in for the shrunk build's name of CameraX's StreamSpec (androidx.camera.core.impl), internal
// to the library: what a stream of a use case is set up with.
package M

import android.util.Range
import android.util.Size

class n_2(
    @JvmField val resolution: Size?,
    @JvmField val originalConfiguredResolution: Size?,
    @JvmField val dynamicRange: G.C_2?,
    @JvmField val sessionType: Int?,
    @JvmField val expectedFrameRateRange: Range<*>?,
    @JvmField val implementationOptions: W_2?,
    @JvmField val zslDisabled: Boolean?,
)

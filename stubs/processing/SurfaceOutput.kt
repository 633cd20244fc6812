// Stand-in for the shrunk build's invented name of CameraX's SurfaceOutput (androidx.camera.core): an output surface, handed out with a listener of its events.
package processing

import android.view.Surface
import java.util.concurrent.Executor

interface SurfaceOutput {
    fun getSurface(executor: Executor, listener: listener.SurfaceEventListener): Surface
}

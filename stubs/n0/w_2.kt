// Stand-in for the shrunk build's name of CameraX's TextureViewImplementation (androidx.camera.view),
// internal there: the completer waiting for the next frame.
package n0

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.atomic.AtomicReference

class w_2 {
    @JvmField val k = AtomicReference<CallbackToFutureAdapter.Completer<Any?>?>()
}

// Stand-in for the shrunk build's name of CameraX's SurfaceOutputImpl (androidx.camera.core.processing),
// internal there: the completer of its close future.
package W

import androidx.concurrent.futures.CallbackToFutureAdapter

class q_2 {
    @JvmField var e0: CallbackToFutureAdapter.Completer<Any?>? = null
}

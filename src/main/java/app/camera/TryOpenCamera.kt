package app.camera

import android.util.Log
import app.camera.common.CameraError
import kotlin.jvm.internal.Ref

class TryOpenCamera(private val target: Any, private val kind: Int) {
    suspend fun run(): Any? = when (kind) {
        // Kind 0 handles cancellation; other kinds wait on the pending latch.
        0 -> {
            Log.d("CXCP", "tryOpenCamera: Camera open cancelled")
            (target as Ref.ObjectRef<Any?>).element = null
            OpenResult(null, CameraError(13))
        }
        else -> { (target as PendingOpen).latch.await(); Unit }
    }
}

// Stand-in for the shrunk build's name of CameraX's thread checks
// (androidx.camera.core.impl.utils.Threads).
package Y3

import android.os.Looper

object P2_2 {
    /** checkMainThread: throws IllegalStateException off the main thread. */
    @JvmStatic
    fun a() {
        check(Looper.getMainLooper().isCurrentThread) { "Not on the main thread" }
    }
}

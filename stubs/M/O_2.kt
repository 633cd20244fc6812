// Stand-in for the shrunk build's name of CameraX's CameraRepository (androidx.camera.core.impl): its
// lock, cameras by id, cameras being released, the shared deinit future and its completer.
package M

import androidx.concurrent.futures.CallbackToFutureAdapter

class O_2 {
    @JvmField val a = Any()
    @JvmField val b = LinkedHashMap<String, E_2>()
    @JvmField val c = HashSet<E_2>()
    @JvmField var d: m4.a_2? = null
    @JvmField var e: CallbackToFutureAdapter.Completer<Any?>? = null
}

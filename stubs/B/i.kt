// Stand-in for the shrunk build's name of a merged CameraX runnable; [kind] selects the work: 18 takes a
// released camera off its repository (completing the deinit once none is left), 22 settles a fetch
// with the source's value, the others (3: shutdown) complete their completer.
package B

import androidx.concurrent.futures.CallbackToFutureAdapter

class i(private val kind: Int, private val a: Any?, private val b: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            18 -> {
                val repository = a as M.O_2
                synchronized(repository.a) {
                    repository.c.remove(b)
                    if (repository.c.isEmpty()) {
                        repository.e?.set(null)
                        repository.e = null
                        repository.d = null
                    }
                }
            }
            22 -> (b as CallbackToFutureAdapter.Completer<Any?>).set((a as A2.u_2).W)
            else -> (b as CallbackToFutureAdapter.Completer<Any?>).set(null)
        }
    }
}

// Stand-in for the shrunk build's name of CameraX's ImmediateFuture: V is a future already done with null.
package R

import androidx.concurrent.futures.CallbackToFutureAdapter

class i private constructor() {
    companion object {
        @JvmField
        val V: m4.a_2 = CallbackToFutureAdapter.getFuture { completer -> completer.set(null) }
    }
}

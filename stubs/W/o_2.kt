// Stand-in for the shrunk build's name of a CameraX settable future's holder of its completer.
package W

import androidx.concurrent.futures.CallbackToFutureAdapter

class o_2 {
    @JvmField var o: CallbackToFutureAdapter.Completer<Any?>? = null
}

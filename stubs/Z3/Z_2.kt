// Stand-in for the shrunk build's name of androidx.concurrent.futures.CallbackToFutureAdapter.getFuture.
package Z3

import androidx.concurrent.futures.CallbackToFutureAdapter

object Z_2 {
    @JvmStatic
    fun a(resolver: CallbackToFutureAdapter.Resolver<Any?>): m4.a_2 = CallbackToFutureAdapter.getFuture(resolver)
}

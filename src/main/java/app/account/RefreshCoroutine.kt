/*
 * Runs a support-message reload as a resumable state machine. invoke makes a fresh instance
 * through k, stores the scope on it and starts it with q. q keeps its step in state, so a resume
 * after suspension continues where the first pass stopped, and each pass ends by returning Unit.
 */
package app.account

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import results.ResultHolder

/** Coroutine body that runs [AccountViewModel.loadSupportMessages] for [accountId] and ignores any failure. */
class RefreshCoroutine(val accountId: Long, val store: AccountViewModel, continuation: Continuation<Any?>?) : J4.j_2(2, continuation), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * 0 before the first step and 1 once loadSupportMessages has been called; any other value
     * makes q throw.
     */
    var state: Int = 0
    var scope: Any? = null

    override fun invoke(value: CoroutineScope, continuation: Continuation<Any?>): Any? {
        return (k(continuation, value) as RefreshCoroutine).q(Unit)
    }

    override fun k(continuation: Continuation<Any?>, value: Any?): Continuation<Any?> {
        // Each invoke works on a new instance, so state starts at 0 even if this object has
        // already run.
        val coroutine = RefreshCoroutine(accountId, store, continuation)
        coroutine.scope = value
        return coroutine
    }

    override fun q(result: Any?): Any? {
        val suspended = I4.a_2.COROUTINE_SUSPENDED
        when (state) {
            0 -> {
                ResultHolder.throwOnFailure(result)
                try {
                    // state is set before the call, so that if it suspends, the resume re-enters q
                    // in the state 1 branch.
                    state = 1
                    if (AccountViewModel.loadSupportMessages(store, accountId, this) === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    ResultHolder.failure(e)
                }
            }
            1 -> {
                try {
                    // A failure delivered with the resume is caught here and handed to
                    // ResultHolder.failure, whose result is dropped.
                    ResultHolder.throwOnFailure(result)
                } catch (e: Throwable) {
                    ResultHolder.failure(e)
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}

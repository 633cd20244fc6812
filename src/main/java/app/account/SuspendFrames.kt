package app.account

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import results.ResultHolder

/**
 * A suspend member in its lowered form, whose state machine is one of the
 * continuation classes: a call that the frame makes again once the member's work has resumed it
 * ([resumed]: its label's top bit set) hands on the [result] it holds; any other starts [work] in a
 * new [frame] around the caller's continuation.
 */
internal fun enterFrame(resumed: Boolean, result: () -> Any?, frame: () -> Continuation<Any?>, work: suspend () -> Any?): Any? =
    if (resumed) result().also(ResultHolder::throwOnFailure) else work.startCoroutineUninterceptedOrReturn(frame())

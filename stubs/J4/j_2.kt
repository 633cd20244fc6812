@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Stand-in for the shrunk build's name of kotlin.coroutines.jvm.internal.SuspendLambda, whose
// implementers write invokeSuspend under the short name q (and create as k, see SuspendLambda).
package J4

import kotlin.coroutines.Continuation

abstract class j_2(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion) {
    /** invokeSuspend under its short name, with the unboxed result. */
    abstract fun q(result: Any?): Any?

    override fun invokeSuspend(result: Result<Any?>): Any? = q(result.value)
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

// Stand-in for the shrunk build's name of kotlin.coroutines.jvm.internal.ContinuationImpl, whose
// implementers write invokeSuspend under the short name q (and may declare checked exceptions).
package J4

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

abstract class c_2(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    /** invokeSuspend under its short name, with the unboxed result. */
    @Throws(Exception::class)
    abstract fun q(result: Any?): Any?

    override fun invokeSuspend(result: Result<Any?>): Any? = q(result.value)
}

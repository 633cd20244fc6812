/*
 * Continuation that holds owner.perform's locals across suspensions and re-enters perform with
 * itself when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.camera

import kotlin.coroutines.jvm.internal.ContinuationImpl

class RetryContinuation(val owner: CameraOpenRetry, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var tag: String? = null
    var attempt: OpenAttempt? = null
    var continuation: Function1<*, *>? = null
    var lock: kotlin.jvm.internal.Ref.ObjectRef<*>? = null
    var closeable: AutoCloseable? = null
    var waiter: SessionWaiter? = null
    var timestamp: Long = 0L
    var resultValue: Any? = null
    var labelBits: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.resultValue = result.value
        // ORing in Int.MIN_VALUE sets only the top bit, leaving the lower bits of labelBits intact
        // for the re-entry below.
        labelBits = labelBits or Int.MIN_VALUE
        return owner.perform(null, null, null, this)
    }
}

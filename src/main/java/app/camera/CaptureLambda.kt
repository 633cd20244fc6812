/*
 * Suspend lambda that subscribes a StateListener to owner.cameraState.events and stays suspended
 * while that collection runs. invoke discards whatever invokeSuspend returns and always reports
 * COROUTINE_SUSPENDED to its caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.camera

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class CaptureLambda(val owner: SessionOwner, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        (create(scope, completion) as CaptureLambda).invokeSuspend(Result.success(Unit))
        return COROUTINE_SUSPENDED
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CaptureLambda(owner, completion as Continuation<Any?>)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                val listener = StateListener(1, owner)
                label = 1
                // The collection never completes normally, so this lambda stays suspended.
                owner.cameraState.events.collectWith(listener, this)
                return COROUTINE_SUSPENDED
            }
            1 -> {
                result.throwOnFailure()
                // Resuming here would mean the collection ended, which is treated as impossible: a
                // successful resume throws NoWhenBranchMatchedException and a failed one rethrows
                // its exception.
                throw NoWhenBranchMatchedException()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}

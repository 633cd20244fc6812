@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.camera

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class CameraStateLambda(val owner: CameraController, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as CameraStateLambda).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CameraStateLambda(owner, completion as Continuation<Any?>)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_SUSPENDED = COROUTINE_SUSPENDED
        val n = owner
        val state = when (label) {
            0 -> {
                result.throwOnFailure()
                val feature = CameraStateProbe(2, null)
                // The label is set before the call, so a later resumption lands in branch 1 with
                // the result.
                label = 1
                val obj = f5.D_2.j(n.cameraStates, feature, this)
                if (obj === coroutine_SUSPENDED) return coroutine_SUSPENDED
                obj
            }
            1 -> {
                result.throwOnFailure()
                result.value
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        } as CameraState
        // Closed keeps the controller in the result. Error and failure release it first and carry
        // only the cause. Opening releases it too before throwing.
        return when (state) {
            is CameraStateClosed -> UpdateInfo2(n, null, 2)
            is CameraStateError -> {
                n.release()
                UpdateInfo2(null, state.cause, 1)
            }
            is CameraStateFailed -> {
                n.release()
                UpdateInfo2(null, state.cause, 1)
            }
            is CameraStateOpening -> {
                n.release()
                throw IllegalStateException("Unexpected CameraState: $state")
            }
            else -> throw D4.d_2()
        }
    }
}

/*
 * Suspend lambda that waits for one CameraState from controller.cameraStates and turns it into a
 * CameraWaitResult, releasing the controller for the error, failure and opening outcomes. label
 * records whether that wait has been started, and invoke always runs a fresh copy made by create.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.camera

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class CameraStateLambda(val controller: CameraController, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as CameraStateLambda).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CameraStateLambda(controller, completion as Continuation<Any?>)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val state = when (label) {
            0 -> {
                result.throwOnFailure()
                val isEnd = CameraStateProbe(2, null)
                // label is set before the call so that, if it suspends, resumption lands in branch
                // 1 and takes the state from result.
                label = 1
                val first = f5.D_2.j(controller.cameraStates, isEnd, this)
                if (first === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                first
            }
            1 -> {
                result.throwOnFailure()
                result.value
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        } as CameraState
        // A closed state hands the controller back with code 2, while error and failure release it
        // and report the cause with code 1 and no controller.
        return when (state) {
            is CameraStateClosed -> CameraWaitResult(controller, null, 2)
            is CameraStateError -> {
                controller.release()
                CameraWaitResult(null, state.cause, 1)
            }
            is CameraStateFailed -> {
                controller.release()
                CameraWaitResult(null, state.cause, 1)
            }
            is CameraStateOpening -> {
                // The controller is released before throwing, so this outcome also frees it.
                controller.release()
                throw IllegalStateException("Unexpected CameraState: $state")
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

/*
 * Coroutine body that requests camera permission only when it is not already granted.
 * invokeSuspend asks AmountFormatter.isGranted about state and, on false, passes
 * "android.permission.CAMERA" to permissionLauncher.a. invoke builds a fresh copy through create
 * with the same launcher and state, then runs it with Unit as the resume value, so each launch
 * starts from a new instance.
 */
package app.account;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class CameraPermissionSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final c.h_2 permissionLauncher;
    public final MutableState state;

    public CameraPermissionSuspendLambda(c.h_2 permissionLauncher, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.permissionLauncher = permissionLauncher;
        this.state = mutableState;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any permission check is
        // made.
        ResultKt.throwOnFailure(result);
        if (!AmountFormatter.isGranted(this.state)) {
            this.permissionLauncher.a("android.permission.CAMERA");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CameraPermissionSuspendLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CameraPermissionSuspendLambda(this.permissionLauncher, this.state, continuation);
    }
}

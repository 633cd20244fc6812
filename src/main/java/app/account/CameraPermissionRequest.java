/*
 * Coroutine body that reads the granted state and passes the camera permission string to
 * launcher.a only when granted holds false. invoke builds a fresh copy through create, with the
 * same launcher and state, and runs its body straight away, so nothing suspends.
 */
package app.account;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.compose.runtime.MutableState;
import c.h_2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CameraPermissionRequest extends SuspendLambda implements Function2<Object, Object, Object> {

    public final h_2 launcher;
    public final MutableState granted;

    public CameraPermissionRequest(h_2 launcher, MutableState granted, Continuation completion) {
        super(2, completion);
        this.launcher = launcher;
        this.granted = granted;
    }

    @Override
    public final Object invoke(Object scopeArg, Object completionArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        CameraPermissionRequest request = (CameraPermissionRequest) create(scope, (Continuation) completionArg);
        Unit unit = Unit.INSTANCE;
        request.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CameraPermissionRequest(launcher, granted, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown here, before the state is read.
        ResultKt.throwOnFailure(result);
        Object value = granted.getValue();
        // granted must hold a non-null Boolean, since unboxing a null throws; a true value skips
        // the call entirely.
        if (!((boolean) value)) {
            launcher.a("android.permission.CAMERA");
        }
        return Unit.INSTANCE;
    }
}

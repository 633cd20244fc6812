package app.account;

import D4.r_2;
import H4.c_2;
import J4.j_2;
import R4.e_2;
import S0.Y_2;
import Y3.p_2;
import c.h_2;
import coroutines.core.A_2;

/**
 * A coroutine body that asks for the camera permission only while granted is false.
 */
public final class CameraPermissionRequest extends j_2 implements e_2 {

    public final h_2 launcher;
    public final Y_2 granted;

    public CameraPermissionRequest(h_2 launcher, Y_2 granted, c_2 completion) {
        super(2, completion);
        this.launcher = launcher;
        this.granted = granted;
    }

    @Override
    public final Object f(Object scopeArg, Object completionArg) {
        A_2 scope = (A_2) scopeArg;
        // k builds a new instance, and that copy runs the body instead of this one.
        CameraPermissionRequest request = (CameraPermissionRequest) k((c_2) completionArg, scope);
        r_2 unit = r_2.a;
        request.q(unit);
        return unit;
    }

    @Override
    public final c_2 k(c_2 completion, Object value) {
        return new CameraPermissionRequest(launcher, granted, completion);
    }

    @Override
    public final Object q(Object result) {
        p_2.b(result);
        Object value = granted.getValue();
        // A null in granted throws NullPointerException on unboxing. Once it is true, nothing is
        // requested.
        if (!((boolean) value)) {
            launcher.a("android.permission.CAMERA");
        }
        return r_2.a;
    }
}

/*
 * Defers a call to AccountUiUtils.startCapture until invoke, holding the launcher, Context,
 * MutableState and StartupPermissionGroup it needs, and returns Unit.
 */
package app.account;

import androidx.compose.runtime.MutableState;
import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredStartAction implements Function0<Object> {
    public final int kind;
    public final Context result;
    public final MutableState controller;
    public final c.h_2 factory;
    public final StartupPermissionGroup feature;

    /**
     * Arguments are stored under other names: launcher becomes factory and context becomes result,
     * and both go to startCapture in that order.
     */
    public DeferredStartAction(StartupPermissionGroup appFeature, c.h_2 launcher, Context context, MutableState state, int kind) {
        this.kind = kind;
        this.feature = appFeature;
        this.factory = launcher;
        this.result = context;
        this.controller = state;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so kind does not change what invoke does.
        switch (this.kind) {
            case 0:
                AccountUiUtils.startCapture(this.factory, this.result, this.controller, this.feature);
                return Unit.INSTANCE;
            default:
                AccountUiUtils.startCapture(this.factory, this.result, this.controller, this.feature);
                return Unit.INSTANCE;
        }
    }
}

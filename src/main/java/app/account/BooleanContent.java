/*
 * Composable content callback that renders a Boolean marker through AccountUiUtils.renderBoolean
 * and ignores its second argument.
 */
package app.account;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class BooleanContent implements Function2 {
    /**
     * Used as the switch selector, but every value, 0 included, makes the same renderBoolean call.
     */
    public final int argCount;
    public final boolean marker;

    public BooleanContent(int i, int argCount, boolean marker) {
        super();
        this.argCount = argCount;
        this.marker = marker;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = argCount;
        Composer composer = (Composer) arg1;
        switch (kind) {
            case 0:
                // The changed flags are built from 1, the bit Compose uses to force the call, so
                // the renderer does not skip.
                AccountUiUtils.renderBoolean(RecomposeScopeImplKt.updateChangedFlags(1), composer, marker);
                return Unit.INSTANCE;
            default:
                AccountUiUtils.renderBoolean(RecomposeScopeImplKt.updateChangedFlags(1), composer, marker);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Replays AccountUiUtils.LabeledValue with a stored string, two floats and gravity as a function
 * of a composer and a changed value.
 */
package app.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextStyleFunction implements Function2<Object, Object, Object> {
    public final String message;
    public final float request;
    public final float delay;
    public final int flags;
    public final int gravity;

    public TextStyleFunction(String str, float request, float delay, int flags, int gravity) {
        this.message = str;
        this.request = request;
        this.delay = delay;
        this.flags = flags;
        this.gravity = gravity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The stored flags get bit 0 set before updateChangedFlags, so flags 4 becomes 5; the
        // incoming changed value is not used.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AccountUiUtils.LabeledValue(this.message, this.request, this.delay, (Composer) composer, updatedFlags, this.gravity);
        return Unit.INSTANCE;
    }
}

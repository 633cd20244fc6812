package app.account;

import androidx.compose.runtime.Composer;

public final class TextStyleFunction implements R4.e_2 {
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
    public final Object f(Object composer, Object changed) {
        // Bit 0 is forced on before conversion, so stored flags 4 become 5. gravity is passed
        // after the flags.
        int updatedFlags = S0.b_2.x(this.flags | 1);
        AccountUiUtils.LabeledValue(this.message, this.request, this.delay, (Composer) composer, updatedFlags, this.gravity);
        return D4.r_2.a;
    }
}

package app.account;

import D4.r_2;
import androidx.camera.core.CameraSelector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import R4.e_2;
import S0.b_2;
import androidx.compose.runtime.Composer;

/**
 * Keeps the arguments of one ActionRow call so it can be re-run with exactly the same values.
 */
public final class ActionBinding implements e_2 {

    public final String tag;
    public final CameraSelector data;
    public final boolean enabled;
    public final String label;
    public final Function0 onClick;
    public final Function1 content;
    public final int flags;

    public ActionBinding(String tag, CameraSelector data, boolean enabled, String label, Function0 onClick, Function1 content, int flags) {
        this.tag = tag;
        this.data = data;
        this.enabled = enabled;
        this.label = label;
        this.onClick = onClick;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The lowest bit is always set before the value goes through b_2.x. For example, flags 6
        // becomes 7, and 7 stays 7.
        int x = b_2.x(flags | 1);
        String tag = this.tag;
        String label = this.label;
        Function0 onClick = this.onClick;
        Function1 content = this.content;
        AmountFormatter.ActionRow(tag, data, enabled, label, onClick, content, composer, x);
        return r_2.a;
    }
}

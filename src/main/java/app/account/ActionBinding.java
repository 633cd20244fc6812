/*
 * Holds the arguments for one AmountFormatter.ActionRow call and, each time it is invoked with a
 * Composer and a changed value, renders that row from the stored fields and returns Unit. Because
 * the row is rebuilt from these fields alone, the same instance can be invoked again on every
 * recomposition.
 */
package app.account;

import androidx.camera.core.CameraSelector;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import S0.b_2;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ActionBinding implements Function2<Object, Object, Object> {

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
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Sets the lowest bit of the stored flags before normalising them, so flags 6 becomes 7
        // and flags 7 stays 7. The changed argument only has to be a non-null Integer.
        int x = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        String tag = this.tag;
        String label = this.label;
        Function0 onClick = this.onClick;
        Function1 content = this.content;
        AmountFormatter.ActionRow(tag, data, enabled, label, onClick, content, composer, x);
        return Unit.INSTANCE;
    }
}

/*
 * Replays a RequestScreens.StyledText call with the tag, color and modifier captured at
 * construction.
 */
package app.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyledTextLambda implements Function2 {
    public final String tag;
    public final long color;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public StyledTextLambda(String tag, long color, androidx.compose.ui.Modifier modifier, int changed) {
        this.tag = tag;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        Composer composer = (Composer) value;
        // Unlike the other replays here, the flags come from the original changed value with bit 0
        // forced on: 6 becomes 7, and 7 stays 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        RequestScreens.StyledText(tag, color, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}

/*
 * Replays AccountUiUtils.ActionList with a stored list and action as a function of a composer and
 * a changed value, returning Unit.
 */
package app.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import java.util.List;
import kotlin.jvm.functions.Function2;

public final class DispatchFunction implements Function2<Object, Object, Object> {
    public final int kind;
    public final Function0 action;
    public final List items;

    /**
     * The changed argument is not stored; only the list, the action and kind are kept.
     */
    public DispatchFunction(List list, Function0 action, int changed, int kind) {
        this.kind = kind;
        this.items = list;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int variant = this.kind;
        // Kind 0 and every other kind make the same ActionList call, so kind does not change the
        // result.
        switch (variant) {
            case 0:
                // Flags always come from RecomposeScopeImplKt.updateChangedFlags(1), not from the incoming changed value.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                // The composer argument is cast to Composer, so any other type throws
                // ClassCastException.
                AccountUiUtils.ActionList(this.items, this.action, (Composer) composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                AccountUiUtils.ActionList(this.items, this.action, (Composer) composer, flags2);
                return Unit.INSTANCE;
        }
    }
}

package app.account;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import java.util.List;

public final class DispatchFunction implements R4.e_2 {
    public final int kind;
    public final Function0 action;
    public final List items;

    public DispatchFunction(List list, Function0 action, int changed, int kind) {
        this.kind = kind;
        this.items = list;
        this.action = action;
    }

    @Override
    public final Object f(Object composer, Object changed) {
        int variant = this.kind;
        // Both branches pass the same arguments to ActionList, so kind does not change what is
        // rendered.
        switch (variant) {
            case 0:
                // Flags always come from S0.b_2.x(1), not from the incoming changed value.
                int flags = S0.b_2.x(1);
                AccountUiUtils.ActionList(this.items, this.action, (Composer) composer, flags);
                return D4.r_2.a;
            default:
                int flags2 = S0.b_2.x(1);
                AccountUiUtils.ActionList(this.items, this.action, (Composer) composer, flags2);
                return D4.r_2.a;
        }
    }
}

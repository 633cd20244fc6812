package app.account;

import java.util.List;

public final class DispatchFunction implements R4.e_2 {
    public final int kind;
    public final R4.a_2 action;
    public final List items;

    public DispatchFunction(List list, R4.a_2 action, int changed, int kind) {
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
                AccountUiUtils.ActionList(this.items, this.action, (S0.o_2) composer, flags);
                return D4.r_2.a;
            default:
                int flags2 = S0.b_2.x(1);
                AccountUiUtils.ActionList(this.items, this.action, (S0.o_2) composer, flags2);
                return D4.r_2.a;
        }
    }
}

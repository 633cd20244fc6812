/*
 * Wraps a one-argument callback as a no-argument Function0 whose invoke() calls action once and
 * returns Unit.INSTANCE.
 */
package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackAction implements Function0<Object> {
    public final int kind;

    public CallbackAction(int i, Function1 action) {
        this.kind = i;
        this.action = action;
    }

    public final Function1 action;

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 both pass null to action, and any other kind value, negatives included,
        // passes ConfirmEvent.INSTANCE instead.
        switch (kind) {
            case 0:
                this.action.invoke(null);
                return Unit.INSTANCE;
            case 1:
                Function1 callback = this.action;
                callback.invoke(null);
                return Unit.INSTANCE;
            default:
                this.action.invoke(ConfirmEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

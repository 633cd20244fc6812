/*
 * Stores a target, a timestamp and mode flags, and each time it is invoked with a Composer renders
 * one SupportUiKt composable chosen by kind: TableGrid for kinds 0 and 1, and RequestTitle for
 * every other kind.
 */
package app.account;

import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.ArrayList;
import S0.b_2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CallbackWrapper implements Function2<Object, Object, Object> {

    // Selects which composable invoke renders.
    public final int kind;
    public final Object target;
    public final long timestamp;
    public final int mode;

    public CallbackWrapper(Object target, long timestamp, int mode, int kind) {
        this.kind = kind;
        this.target = target;
        this.timestamp = timestamp;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        Integer integer = (Integer) changedArg;
        // Kinds 0 and 1 run the same code and need target to be an ArrayList. Any other kind needs
        // a SupportTicket, or the cast throws ClassCastException.
        switch (kind) {
            case 0 -> {
                integer.getClass();
                // The mode flags get their lowest bit set before normalising, so mode 4 becomes 5
                // and mode 5 stays 5.
                int x = RecomposeScopeImplKt.updateChangedFlags(mode | 1);
                SupportUiKt.TableGrid((ArrayList) target, timestamp, composer, x);
                return Unit.INSTANCE;
            }
            case 1 -> {
                integer.getClass();
                int x = RecomposeScopeImplKt.updateChangedFlags(mode | 1);
                SupportUiKt.TableGrid((ArrayList) target, timestamp, composer, x);
                return Unit.INSTANCE;
            }
            default -> {
                integer.intValue();
                int x = RecomposeScopeImplKt.updateChangedFlags(mode | 1);
                SupportUiKt.RequestTitle((SupportTicket) target, timestamp, composer, x);
                return Unit.INSTANCE;
            }
        }
    }
}

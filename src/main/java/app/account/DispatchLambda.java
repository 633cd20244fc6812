/*
 * Replays one of several screen composables for a view model and a long value chosen at
 * construction. The int that picks which AmountFormatter or RequestScreens function runs each time
 * Compose invokes it with a Composer. Every branch casts the stored object to AccountViewModel, so
 * any other type fails with ClassCastException when invoked.
 */
package app.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {
    public final int that;
    /**
     * Typed as Object but only ever read as an AccountViewModel.
     */
    public final Object grouped;
    public final long selected;

    /**
     * The changed argument is dropped; each branch builds its flags from 1.
     */
    public DispatchLambda(Object grouped, long selected, int changed, int that) {
        this.that = that;
        this.grouped = grouped;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        int that = this.that;
        Composer composer = (Composer) value;
        // Cases 0 and 2 both draw AccountSection. Case 1 draws TransactionList, 3 draws
        // NotificationCenter and 4 draws BeneficiarySearchScreen. Any other value, including
        // negatives, falls to MessageThreadScreen.
        switch (that) {
            case 0:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    AmountFormatter.AccountSection((AccountViewModel) grouped, selected, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    AmountFormatter.TransactionList((AccountViewModel) grouped, selected, composer, changed);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    AmountFormatter.AccountSection((AccountViewModel) grouped, selected, composer, changed);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    AmountFormatter.NotificationCenter((AccountViewModel) grouped, selected, composer, changed);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    AmountFormatter.BeneficiarySearchScreen((AccountViewModel) grouped, selected, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    RequestScreens.MessageThreadScreen((AccountViewModel) grouped, selected, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}

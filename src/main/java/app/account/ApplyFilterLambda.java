/*
 * Redraws one of two composables for a view model and a selected filter screen each time Compose
 * invokes it with a Composer. Kind 0 draws AmountFormatter.CardItemRow and any other kind draws
 * CardItemSummary.
 */
package app.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ApplyFilterLambda implements Function2 {
    public final int kind;
    public final AccountViewModel viewModel;
    public final Screen selectedFilter;

    public ApplyFilterLambda(AccountViewModel viewModel, Screen selectedFilter, int changed, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.selectedFilter = selectedFilter;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        // The kind is fixed at construction, so an instance always redraws the same composable;
        // the second invoke argument is ignored.
        int kind = this.kind;
        Composer composer = (Composer) value;
        switch (kind) {
            case 0:
                {
                    // Flags come from the constant 1, not from the caller, which sets the force
                    // bit so the callee does not skip.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    AmountFormatter.CardItemRow(viewModel, selectedFilter, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    AmountFormatter.CardItemSummary(viewModel, selectedFilter, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}

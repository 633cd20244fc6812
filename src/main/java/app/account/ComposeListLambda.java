/*
 * Replays a call to AmountFormatter.OptionsList each time it is invoked with a Composer. The call
 * uses the weight, option list, selected screen, view model and select callback captured at
 * construction.
 */
package app.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeListLambda implements Function2 {
    public final float weight;
    public final List options;
    public final Screen selected;
    public final AccountViewModel viewModel;
    public final Function1 onSelect;

    public ComposeListLambda(float weight, List options, Screen selected, AccountViewModel viewModel, Function1 onSelect, int changed) {
        this.weight = weight;
        this.options = options;
        this.selected = selected;
        this.viewModel = viewModel;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        Composer composer = (Composer) value;
        // Flags start from 1 rather than from the caller's second argument, which is ignored, so
        // the redraw is forced.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        AmountFormatter.OptionsList(
            weight,
            options,
            selected,
            viewModel,
            onSelect,
            composer,
            changed
        );
        return Unit.INSTANCE;
    }
}

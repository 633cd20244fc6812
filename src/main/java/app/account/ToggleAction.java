/*
 * Content lambda that renders AmountFormatter.ToggleContent with the stored view model and visible
 * flag each time it is invoked with a Composer, returning Unit.
 */
package app.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleAction implements Function2<Object, Object, Object> {
    public final AccountViewModel viewModel;
    public final boolean visible;

    public ToggleAction(AccountViewModel viewModel, boolean visible, int flags) {
        this.viewModel = viewModel;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // updateChangedFlags always receives the constant 49 here, so every invocation passes the
        // same changed value.
        int x = RecomposeScopeImplKt.updateChangedFlags(49);
        AmountFormatter.ToggleContent(viewModel, visible, composer, x);
        return Unit.INSTANCE;
    }
}

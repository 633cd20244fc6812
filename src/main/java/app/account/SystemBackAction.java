/*
 * A no-argument callback for a back press on the account screens. It holds a flag for whether
 * there is a screen to go back to, the view model, the current screen and the drawer's visibility
 * state. Each call either closes the drawer or passes the view model and screen to
 * AmountFormatter.navigateBack.
 */
package app.account;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SystemBackAction implements Function0 {
    /**
     * Set once when the action is built, so a change in whether back is possible needs a new
     * instance.
     */
    public final boolean canGoBack;
    public final AccountViewModel viewModel;
    public final Screen phase;
    public final MutableState drawerVisible;

    public SystemBackAction(boolean canGoBack, AccountViewModel viewModel, Screen phase, MutableState drawerVisible) {
        this.canGoBack = canGoBack;
        this.viewModel = viewModel;
        this.phase = phase;
        this.drawerVisible = drawerVisible;
    }

    @Override
    public final Object invoke() {
        // While the drawer is open, a back only closes it. The app goes back only when the drawer
        // was already closed and there is a screen to go back to.
        if ((Boolean) drawerVisible.getValue()) {
            drawerVisible.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }
        if (canGoBack) {
            AmountFormatter.navigateBack(viewModel, phase);
        }
        return Unit.INSTANCE;
    }
}

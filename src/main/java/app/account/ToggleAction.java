package app.account;

import D4.r_2;
import R4.e_2;
import S0.b_2;
import androidx.compose.runtime.Composer;

/**
 * Re-runs ToggleContent with the stored view model and visibility.
 */
public final class ToggleAction implements e_2 {
    public final AccountViewModel viewModel;
    public final boolean visible;

    public ToggleAction(AccountViewModel viewModel, boolean visible, int flags) {
        this.viewModel = viewModel;
        this.visible = visible;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Always passes the fixed 49, whatever flags the constructor received.
        int x = b_2.x(49);
        AmountFormatter.ToggleContent(viewModel, visible, composer, x);
        return r_2.a;
    }
}

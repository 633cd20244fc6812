package app.account;

import androidx.compose.runtime.Composer;

public final class ChainedFunction implements R4.e_2 {
    public final int kind;
    public final AccountViewModel source;
    public final AppUpdateInfo viewModel;

    /**
     * The changed argument is not stored. Only kind chooses which composable f renders.
     */
    public ChainedFunction(AccountViewModel accountViewModel, AppUpdateInfo updateInfo2, int changed, int kind) {
        this.kind = kind;
        this.source = accountViewModel;
        this.viewModel = updateInfo2;
    }

    @Override
    public final Object f(Object composer, Object changed) {
        int variant = this.kind;
        // Kind 0 renders AccountSummary and any other kind renders AccountUpdateCard, both from
        // the same view model pair.
        switch (variant) {
            case 0:
                int flags = S0.b_2.x(1);
                AccountUiUtils.AccountSummary(this.source, this.viewModel, (Composer) composer, flags);
                return D4.r_2.a;
            default:
                int flags2 = S0.b_2.x(1);
                AccountUiUtils.AccountUpdateCard(this.source, this.viewModel, (Composer) composer, flags2);
                return D4.r_2.a;
        }
    }
}

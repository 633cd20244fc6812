package app.account;

import java.util.List;

/**
 * Both variants set the flag the same way. They differ only in the order of the two states given
 * to MoneyAlertsSaver.
 */
public final class FlagToggleAction implements R4.c_2 {
    public final int variant;
    public final S0.Y_2 flagState;
    public final coroutines.core.A_2 scope;
    public final AccountViewModel viewModel;
    public final S0.Y_2 otherState;

    public FlagToggleAction(int variant, AccountViewModel accountViewModel, S0.Y_2 mutableState, S0.Y_2 mutableState2, coroutines.core.A_2 coroutineScope) {
        this.variant = variant;
        this.flagState = mutableState;
        this.scope = coroutineScope;
        this.viewModel = accountViewModel;
        this.otherState = mutableState2;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.variant) {
            case 0:
                // p0 must be a Boolean. A null or other type throws.
                boolean enabled = ((Boolean) p0).booleanValue();
                List list = SupportUiKt.languages;
                // The new value is written before the job is launched.
                this.flagState.setValue(Boolean.valueOf(enabled));
                coroutines.core.A_2 $this$launch$default$iv = this.scope;
                AccountViewModel accountViewModel = this.viewModel;
                S0.Y_2 mutableState = this.otherState;
                // Each toggle launches a new job without cancelling earlier ones, so quick toggles
                // can leave several running at once.
                coroutines.core.C_2.w($this$launch$default$iv, null, null, new MoneyAlertsSaver(accountViewModel, this.flagState, mutableState, null), 3);
                return D4.r_2.a;
            default:
                boolean enabled2 = ((Boolean) p0).booleanValue();
                List list2 = SupportUiKt.languages;
                this.flagState.setValue(Boolean.valueOf(enabled2));
                coroutines.core.A_2 $this$launch$default$iv2 = this.scope;
                AccountViewModel accountViewModel2 = this.viewModel;
                S0.Y_2 mutableState2 = this.otherState;
                // The two states are passed in swapped order here
                coroutines.core.C_2.w($this$launch$default$iv2, null, null, new MoneyAlertsSaver(accountViewModel2, mutableState2, this.flagState, null), 3);
                return D4.r_2.a;
        }
    }
}

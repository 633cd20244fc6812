/*
 * No-argument action that performs one view-model navigation or loading call, chosen by an integer
 * kind fixed at construction. Most kinds push a screen; kinds 7 and 8 call replaceTopScreen
 * instead, kinds 3 and 11 load notifications, and kind 6 sends a request.
 */
package app.account;

import kotlin.Unit;
import coroutines.core.ContextRunner;
import kotlin.jvm.functions.Function0;

public final class EventDispatchAction implements Function0 {
    /**
     * Selector for invoke; several values share one effect, for example 0, 1 and 5 all push
     * Accounts.
     */
    public final int kind;
    public final AccountViewModel viewModel;

    public EventDispatchAction(AccountViewModel viewModel, int kind) {
        super();
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.pushScreen(Screen.Accounts.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.pushScreen(Screen.Accounts.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.pushScreen(Screen.Loans.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.viewModel.loadNotifications();
                return Unit.INSTANCE;
            case 4:
                this.viewModel.pushScreen(Screen.Transfers.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.viewModel.pushScreen(Screen.Accounts.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                {
                    AccountViewModel viewModel = this.viewModel;
                    viewModel.sendRequest();
                    return Unit.INSTANCE;
                }
            case 7:
                // Kinds 7 and 8 use replaceTopScreen rather than pushScreen, unlike the other
                // screen kinds.
                this.viewModel.replaceTopScreen(Screen.Profile.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.viewModel.replaceTopScreen(Screen.Preferences.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                this.viewModel.pushScreen(Screen.Support.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                this.viewModel.pushScreen(Screen.History.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                this.viewModel.loadNotifications();
                return Unit.INSTANCE;
            case 12:
                this.viewModel.pushScreen(Screen.Verification.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Any kind outside 0 to 12, negatives included, lands here; each call builds a new
                // LoanApplyStep at step 1.
                this.viewModel.pushScreen(new LoanApplyStep(1));
                return Unit.INSTANCE;
        }
    }
}

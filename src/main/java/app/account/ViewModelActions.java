/*
 * Turns a kind number into one call, or a short sequence of calls, on the bound AccountViewModel.
 * Most are screen-stack calls (pushScreen, replaceTopScreen, resetScreenStack, popScreen), and a
 * few are requests that start work. The loan, open-account, transfer and KYC flows move between
 * numbered steps through replaceTopScreen. Kinds 14, 15, 17 and 22 to 26 call saveDrafts before
 * replacing the top screen.
 */
package app.account;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * One no-argument action per kind, bound to a single AccountViewModel; every branch returns Unit.INSTANCE.
 * Kinds 0 to 28 pick a branch, and any other value, negatives included, falls to the default and
 * pushes ProfileScreen.
 */
public final class ViewModelActions implements Function0<Object> {
    public final int kind;

    public ViewModelActions(AccountViewModel appViewModel, int i) {
        this.kind = i;
        this.owner = appViewModel;
    }

    public final AccountViewModel owner;

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kind 0 uses pushScreen, where the loan steps that follow use replaceTopScreen.
            case 0:
                this.owner.pushScreen(ResultScreen.ConversionSuccess.INSTANCE);
                return Unit.INSTANCE;
            // Kinds 1 to 4 move to LoanApplyStep 3, 4, 5 and 6, and kind 6 goes to step 2; none of
            // these saves drafts first.
            case 1:
                this.owner.replaceTopScreen(new LoanApplyStep(3));
                return Unit.INSTANCE;
            case 2:
                this.owner.replaceTopScreen(new LoanApplyStep(4));
                return Unit.INSTANCE;
            case 3:
                this.owner.replaceTopScreen(new LoanApplyStep(5));
                return Unit.INSTANCE;
            case 4: {
                AccountViewModel viewModel = this.owner;
                viewModel.replaceTopScreen(new LoanApplyStep(6));
                return Unit.INSTANCE;
            }
            case 5: {
                AccountViewModel viewModel = this.owner;
                // The Job that launch returns is not kept or awaited here, so this branch returns right
                // after handing over the continuation.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitLoanApplicationContinuation(viewModel, null));
                return Unit.INSTANCE;
            }
            case 6: {
                AccountViewModel viewModel = this.owner;
                viewModel.replaceTopScreen(new LoanApplyStep(2));
                return Unit.INSTANCE;
            }
            // Kind 7 pushes CurrencyConversion, while kind 8 replaces the top screen with Home
            // instead of pushing it.
            case 7:
                this.owner.pushScreen(Screen.CurrencyConversion.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.owner.replaceTopScreen(Screen.Home.INSTANCE);
                return Unit.INSTANCE;
            // Kinds 9 and 11 move to OpenAccountStep 3 and 2, and between them kind 10 calls
            // submitRequest without any screen call here.
            case 9: {
                AccountViewModel viewModel = this.owner;
                viewModel.replaceTopScreen(new OpenAccountStep(3));
                return Unit.INSTANCE;
            }
            case 10: {
                AccountViewModel viewModel = this.owner;
                viewModel.submitRequest();
                return Unit.INSTANCE;
            }
            case 11: {
                AccountViewModel viewModel = this.owner;
                viewModel.replaceTopScreen(new OpenAccountStep(2));
                return Unit.INSTANCE;
            }
            // Kinds 12 and 13 go through resetScreenStack, whereas kind 19 reaches the same
            // Preferences screen with pushScreen.
            case 12:
                this.owner.resetScreenStack(Screen.Support.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                this.owner.resetScreenStack(Screen.Preferences.INSTANCE);
                return Unit.INSTANCE;
            // saveDrafts runs first, so drafts are saved before the top screen changes to the next
            // TransferStep.
            case 14:
                this.owner.saveDrafts();
                this.owner.replaceTopScreen(new TransferStep(3));
                return Unit.INSTANCE;
            case 15:
                this.owner.saveDrafts();
                this.owner.replaceTopScreen(new TransferStep(4));
                return Unit.INSTANCE;
            // Kind 16 goes to TransferStep 2 without saving drafts, and kind 17 reaches the same
            // step after saveDrafts.
            case 16: {
                AccountViewModel viewModel = this.owner;
                viewModel.replaceTopScreen(new TransferStep(2));
                return Unit.INSTANCE;
            }
            case 17: {
                AccountViewModel viewModel = this.owner;
                viewModel.saveDrafts();
                viewModel.replaceTopScreen(new TransferStep(2));
                return Unit.INSTANCE;
            }
            // Kind 18 enters the transfer flow at step 1 with pushScreen, while steps 2 to 4 are
            // reached with replaceTopScreen.
            case 18:
                this.owner.pushScreen(new TransferStep(1));
                return Unit.INSTANCE;
            case 19: {
                AccountViewModel viewModel = this.owner;
                viewModel.pushScreen(Screen.Preferences.INSTANCE);
                return Unit.INSTANCE;
            }
            case 20: {
                AccountViewModel viewModel = this.owner;
                viewModel.pushScreen(Screen.Notifications.INSTANCE);
                return Unit.INSTANCE;
            }
            // Kind 21 only asks the view model to load tickets and makes no screen call of its
            // own.
            case 21:
                this.owner.loadTickets();
                return Unit.INSTANCE;
            // Kinds 22 to 26 all save drafts first and then replace the top screen with KycStep 3,
            // 6, 2, 5 and 4, in that order.
            case 22: {
                AccountViewModel viewModel = this.owner;
                viewModel.saveDrafts();
                viewModel.replaceTopScreen(new KycStep(3));
                return Unit.INSTANCE;
            }
            case 23: {
                AccountViewModel viewModel = this.owner;
                viewModel.saveDrafts();
                viewModel.replaceTopScreen(new KycStep(6));
                return Unit.INSTANCE;
            }
            case 24: {
                AccountViewModel viewModel = this.owner;
                viewModel.saveDrafts();
                viewModel.replaceTopScreen(new KycStep(2));
                return Unit.INSTANCE;
            }
            case 25: {
                AccountViewModel viewModel = this.owner;
                viewModel.saveDrafts();
                viewModel.replaceTopScreen(new KycStep(5));
                return Unit.INSTANCE;
            }
            case 26: {
                AccountViewModel viewModel = this.owner;
                viewModel.saveDrafts();
                viewModel.replaceTopScreen(new KycStep(4));
                return Unit.INSTANCE;
            }
            // Kind 27 is the only branch that calls popScreen.
            case 27: {
                AccountViewModel viewModel = this.owner;
                viewModel.popScreen();
                return Unit.INSTANCE;
            }
            // Kind 28 pushes Accounts, and the default branch below pushes Profile the same way.
            case 28: {
                AccountViewModel viewModel = this.owner;
                viewModel.pushScreen(Screen.Accounts.INSTANCE);
                return Unit.INSTANCE;
            }
            default:
                this.owner.pushScreen(Screen.Profile.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

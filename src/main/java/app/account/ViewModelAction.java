/*
 * Maps kind to one operation on the held view model, run when the action is invoked. The
 * operations are navigation through pushScreen, replaceTopScreen or resetScreenStack, clearing
 * errors and field errors, launching a coroutine in the view model's scope, or, for kind 0,
 * reading the clamped update progress. Several kinds share a body, so changing one destination
 * means finding every kind that uses it.
 */
package app.account;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ViewModelAction implements Function0<Object> {

    /**
     * The owning view model; all actions here mutate or read it.
     */
    public final AccountViewModel viewModel;

    /**
     * Selects which action body to run.
     */
    public final int kind;

    /**
     * kind is not range-checked: any value above 28 or below 0 takes the default branch and
     * launches FetchConvertQuoteContinuation.
     */
    public ViewModelAction(AccountViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 breaks out of the switch. It returns the result of coerceIn on the update
        // progress with bounds 0.0 and 1.0. Every other kind returns Unit.INSTANCE.
        switch (kind) {
            case 0:
                break;
            case 1:
                viewModel.loadNotifications();
                return Unit.INSTANCE;
            // Kinds 2 and 6 do the same thing: clear the error, then pop.
            case 2:
                viewModel.clearError(null);
                viewModel.popScreen();
                return Unit.INSTANCE;
            // Kind 3 also clears info, which kinds 4 and 5 do not. All three clear state before
            // resetting the stack.
            case 3:
                viewModel.clearError(null);
                viewModel.setInfo(null);
                viewModel.setFieldErrors(MapsKt.emptyMap());
                viewModel.resetScreenStack(new RegistrationStep());
                return Unit.INSTANCE;
            // Kinds 4 and 5 are identical.
            case 4:
                viewModel.clearError(null);
                viewModel.setFieldErrors(MapsKt.emptyMap());
                viewModel.resetScreenStack(Screen.SignIn.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                viewModel.clearError(null);
                viewModel.setFieldErrors(MapsKt.emptyMap());
                viewModel.resetScreenStack(Screen.SignIn.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                viewModel.clearError(null);
                viewModel.popScreen();
                return Unit.INSTANCE;
            // Kinds 7, 13, 20, 21 and 25 all push Screen.Home, and kinds 8, 10 and 16 all push
            // Screen.Preferences.
            case 7:
                viewModel.pushScreen(Screen.Home.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                viewModel.pushScreen(Screen.Preferences.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                viewModel.pushScreen(Screen.Security.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                viewModel.pushScreen(Screen.Preferences.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                // Kinds 11 and 19 both reset the stack to Screen.Loans.
                viewModel.resetScreenStack(Screen.Loans.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                viewModel.pushScreen(Screen.Transfers.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                viewModel.pushScreen(Screen.Home.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                viewModel.resetScreenStack(Screen.CurrencyConversion.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                viewModel.pushScreen(new KycStep(1));
                return Unit.INSTANCE;
            case 16:
                viewModel.pushScreen(Screen.Preferences.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                // launch returns at once, so the action returns Unit without waiting for
                // NotificationsLoader. NotificationsLoader receives false and no completion.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationsLoader(viewModel, false, null));
                return Unit.INSTANCE;
            case 18:
                viewModel.resetScreenStack(new TransferStep(1));
                return Unit.INSTANCE;
            case 19:
                viewModel.resetScreenStack(Screen.Loans.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                viewModel.pushScreen(Screen.Home.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                viewModel.pushScreen(Screen.Home.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                viewModel.pushScreen(Screen.NewSupportRequest.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                // Kinds 23 and 24 each create their own new OpenAccountStep(1).
                viewModel.replaceTopScreen(new OpenAccountStep(1));
                return Unit.INSTANCE;
            case 24:
                viewModel.replaceTopScreen(new OpenAccountStep(1));
                return Unit.INSTANCE;
            case 25:
                viewModel.pushScreen(Screen.Home.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                viewModel.pushScreen(Screen.Support.INSTANCE);
                return Unit.INSTANCE;
            case 27:
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConversionRequestCoroutine(viewModel, null));
                return Unit.INSTANCE;
            case 28:
                // deepLinkState is cleared before the top screen is replaced with Home.
                viewModel.deepLinkState.setValue(null);
                viewModel.replaceTopScreen(Screen.Home.INSTANCE);
                return Unit.INSTANCE;
            default:
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchConvertQuoteContinuation(viewModel, null));
                return Unit.INSTANCE;
        }
        // A progress of 1.3 returns 1.0, -0.2 returns 0.0 and 0.5 stays 0.5. The Float is boxed as
        // the Object result.
        return RangesKt.coerceIn(viewModel.getUpdateProgress().getFloatValue(), 0.0f, 1.0f);
    }
}

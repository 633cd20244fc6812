package app.account;

/**
 * Runs one view-model action chosen by kind. Each instance always runs the same action, so the
 * caller fixes the number when it builds the instance. The numbers are positional, so renumbering
 * a case changes what existing callers run.
 */
public final class ViewModelAction implements R4.a_2 {

    /**
     * The owning view model; all actions here mutate or read it.
     */
    public final AccountViewModel viewModel;

    /**
     * Selects which action body to run.
     */
    public final int kind;

    public ViewModelAction(AccountViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object a() {
        // Only kind 0 breaks out of the switch. It returns the result of Y3.v3_2.b on the update
        // progress with bounds 0.0 and 1.0. Every other kind returns D4.r_2.a.
        switch (kind) {
            case 0:
                break;
            case 1:
                viewModel.loadNotifications();
                return D4.r_2.a;
            case 2:
                // The error is cleared before the stack changes, so it is not still set on the
                // screen that follows. Kind 6 repeats this same body.
                viewModel.clearError(null);
                viewModel.popScreen();
                return D4.r_2.a;
            case 3:
                // Kinds 3 to 5 clear the error and field errors before resetting the stack. Only
                // kind 3 also clears the info message. Kinds 4 and 5 are identical.
                viewModel.clearError(null);
                viewModel.setInfo(null);
                viewModel.setFieldErrors(E4.x_2.T);
                viewModel.resetScreenStack(new RegistrationStep());
                return D4.r_2.a;
            case 4:
                viewModel.clearError(null);
                viewModel.setFieldErrors(E4.x_2.T);
                viewModel.resetScreenStack(Screen.SignIn.INSTANCE);
                return D4.r_2.a;
            case 5:
                viewModel.clearError(null);
                viewModel.setFieldErrors(E4.x_2.T);
                viewModel.resetScreenStack(Screen.SignIn.INSTANCE);
                return D4.r_2.a;
            case 6:
                viewModel.clearError(null);
                viewModel.popScreen();
                return D4.r_2.a;
            case 7:
                viewModel.pushScreen(Screen.Home.INSTANCE);
                return D4.r_2.a;
            case 8:
                viewModel.pushScreen(Screen.Preferences.INSTANCE);
                return D4.r_2.a;
            case 9:
                viewModel.pushScreen(Screen.Security.INSTANCE);
                return D4.r_2.a;
            case 10:
                viewModel.pushScreen(Screen.Preferences.INSTANCE);
                return D4.r_2.a;
            case 11:
                viewModel.resetScreenStack(Screen.Loans.INSTANCE);
                return D4.r_2.a;
            case 12:
                viewModel.pushScreen(Screen.Transfers.INSTANCE);
                return D4.r_2.a;
            case 13:
                viewModel.pushScreen(Screen.Home.INSTANCE);
                return D4.r_2.a;
            case 14:
                viewModel.resetScreenStack(Screen.CurrencyConversion.INSTANCE);
                return D4.r_2.a;
            case 15:
                viewModel.pushScreen(new KycStep(1));
                return D4.r_2.a;
            case 16:
                viewModel.pushScreen(Screen.Preferences.INSTANCE);
                return D4.r_2.a;
            case 17:
                // Starts NotificationsLoader as a coroutine bound to this view model. The action
                // returns at once without waiting for the load.
                coroutines.core.C_2.w(androidx.lifecycle.P_2.j(viewModel), null, null,
                        new NotificationsLoader(viewModel, false, null), 3);
                return D4.r_2.a;
            case 18:
                viewModel.resetScreenStack(new TransferStep(1));
                return D4.r_2.a;
            case 19:
                viewModel.resetScreenStack(Screen.Loans.INSTANCE);
                return D4.r_2.a;
            case 20:
                viewModel.pushScreen(Screen.Home.INSTANCE);
                return D4.r_2.a;
            case 21:
                viewModel.pushScreen(Screen.Home.INSTANCE);
                return D4.r_2.a;
            case 22:
                viewModel.pushScreen(Screen.NewSupportRequest.INSTANCE);
                return D4.r_2.a;
            case 23:
                viewModel.replaceTopScreen(new OpenAccountStep(1));
                return D4.r_2.a;
            case 24:
                viewModel.replaceTopScreen(new OpenAccountStep(1));
                return D4.r_2.a;
            case 25:
                viewModel.pushScreen(Screen.Home.INSTANCE);
                return D4.r_2.a;
            case 26:
                viewModel.pushScreen(Screen.Support.INSTANCE);
                return D4.r_2.a;
            case 27:
                coroutines.core.C_2.w(androidx.lifecycle.P_2.j(viewModel), null, null,
                        new ConversionRequestCoroutine(viewModel, null), 3);
                return D4.r_2.a;
            case 28:
                // The deep-link state is set to null before the top screen is replaced, so the
                // same link is not applied a second time.
                viewModel.deepLinkState.setValue(null);
                viewModel.replaceTopScreen(Screen.Home.INSTANCE);
                return D4.r_2.a;
            // Kind 29, and any negative or larger value, starts a convert-quote fetch.
            default:
                coroutines.core.C_2.w(androidx.lifecycle.P_2.j(viewModel), null, null,
                        new FetchConvertQuoteContinuation(viewModel, null), 3);
                return D4.r_2.a;
        }
        return Y3.v3_2.b(viewModel.getUpdateProgress().getFloatValue(), 0.0f, 1.0f);
    }
}

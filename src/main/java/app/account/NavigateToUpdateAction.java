package app.account;

import base.Unit;
import functions.ComposableAction;

/**
 * Pushes a PushupScreen for the transaction's id, and kind does not change the result. marker must
 * be non-null when invoked.
 */
public final class NavigateToUpdateAction implements ComposableAction {
    public final int kind;
    public final AccountViewModel viewModel;
    public final BankTransaction marker;

    public NavigateToUpdateAction(AccountViewModel viewModel, BankTransaction marker, int i) {
        super();
        this.kind = i;
        this.viewModel = viewModel;
        this.marker = marker;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.pushScreen(new PushupScreen(this.marker.id));
                return Unit.INSTANCE;
            default:
                this.viewModel.pushScreen(new PushupScreen(this.marker.id));
                return Unit.INSTANCE;
        }
    }
}

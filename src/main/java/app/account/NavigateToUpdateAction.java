/*
 * Action that opens a transaction's detail by pushing a TransactionDetail built from the given
 * transaction's id.
 */
package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateToUpdateAction implements Function0 {
    /**
     * Both values give the same push.
     */
    public final int kind;
    public final AccountViewModel viewModel;
    /**
     * Read at invoke time, so the pushed id is whatever getId returns then; a null transaction
     * throws at that point.
     */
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
                this.viewModel.pushScreen(new TransactionDetail(this.marker.getId()));
                return Unit.INSTANCE;
            default:
                this.viewModel.pushScreen(new TransactionDetail(this.marker.getId()));
                return Unit.INSTANCE;
        }
    }
}

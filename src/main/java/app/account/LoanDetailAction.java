/*
 * Action that opens a loan application's detail by pushing a LoanApplicationDetail with that
 * application's id onto the view model.
 */
package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoanDetailAction implements Function0 {
    /**
     * Both values lead to the same push.
     */
    public final int kind;
    public final AccountViewModel viewModel;
    /**
     * Must be non-null, because its id is read on each invoke rather than at construction.
     */
    public final LoanApplication marker;

    public LoanDetailAction(AccountViewModel viewModel, LoanApplication marker, int kind) {
        super();
        this.kind = kind;
        this.viewModel = viewModel;
        this.marker = marker;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.pushScreen(new LoanApplicationDetail(this.marker.id));
                return Unit.INSTANCE;
            default:
                this.viewModel.pushScreen(new LoanApplicationDetail(this.marker.id));
                return Unit.INSTANCE;
        }
    }
}

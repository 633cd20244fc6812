package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetLoanTypeAction implements Function0 {
    public final int tag;
    public final LoanApplicationForm holder;

    public ResetLoanTypeAction(LoanApplicationForm loanApplicationForm, int tag) {
        this.tag = tag;
        this.holder = loanApplicationForm;
    }

    /**
     * Tag 0 selects "personal_loan" and tag 1 selects "credit_line". Any other tag clears the
     * documents picked and leaves loanType unchanged.
     */
    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 0:
                this.holder.loanTypeState.setValue("personal_loan");
                return Unit.INSTANCE;
            case 1:
                this.holder.loanTypeState.setValue("credit_line");
                return Unit.INSTANCE;
            default:
                this.holder.documents.clear();
                return Unit.INSTANCE;
        }
    }
}

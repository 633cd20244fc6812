/*
 * Navigation action for a loan application. The constructor chosen by argument order fixes the
 * kind. invoke then either swaps the top screen for the application's detail, or pushes a detail
 * screen or the first apply step.
 */
package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {
    public final int kind;
    public final AccountViewModel viewModel;
    public final LoanApplication loanApplication;

    /**
     * Passing the view model first selects kind 0, which reads loanApplication.id, so the
     * application must not be null here.
     */
    public DispatchAction(AccountViewModel viewModel, LoanApplication loanApplication) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.loanApplication = loanApplication;
    }

    /**
     * Passing the application first selects kind 1, where a null application is allowed.
     */
    public DispatchAction(LoanApplication loanApplication, AccountViewModel viewModel) {
        this.kind = 1;
        this.loanApplication = loanApplication;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    LoanApplicationDetail detail = new LoanApplicationDetail(loanApplication.id);
                    viewModel.replaceTopScreen(detail);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // With no application the user starts at apply step 1. Otherwise the existing
                    // application's detail is pushed on top instead of replacing the current
                    // screen.
                    if (loanApplication != null) {
                        viewModel.pushScreen(new LoanApplicationDetail(loanApplication.id));
                    } else {
                        viewModel.pushScreen(new LoanApplyStep(1));
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}

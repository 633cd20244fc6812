/*
 * Click handler for a saved beneficiary. Variant 0 fills the transfer form from it and moves to
 * TransferStep(2). Any other variant opens the beneficiary form with it.
 */
package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TransferSubmitAction implements Function0<Object> {
    public final int variant;
    public final AccountViewModel viewModel;
    public final Beneficiary transfer;

    public TransferSubmitAction(AccountViewModel accountViewModel, Beneficiary transfer, int variant) {
        this.variant = variant;
        this.viewModel = accountViewModel;
        this.transfer = transfer;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                FormState $this$update$iv = this.viewModel.getTransferForm();
                Beneficiary beneficiary = this.transfer;
                // Set before fillTransferForm and the screen push, and loading is forced to false
                // on every click.
                $this$update$iv.setInternalName(beneficiary.kind);
                $this$update$iv.loading.setValue(Boolean.FALSE);
                AccountViewModel $this$invoke_u24lambda_u240 = this.viewModel;
                $this$invoke_u24lambda_u240.fillTransferForm(beneficiary);
                $this$invoke_u24lambda_u240.pushScreen(new TransferStep(2));
                return Unit.INSTANCE;
            default:
                AccountViewModel $this$invoke_u24lambda_u241 = this.viewModel;
                // The beneficiary is passed to BeneficiaryForm as is, and nothing in the transfer
                // form changes on this path.
                $this$invoke_u24lambda_u241.pushScreen(new Screen.BeneficiaryForm(this.transfer));
                return Unit.INSTANCE;
        }
    }
}

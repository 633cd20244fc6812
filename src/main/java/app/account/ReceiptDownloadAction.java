/*
 * Click handler with two modes. Variant 0 selects the transaction in the transfer form and opens
 * TransferStep(1). Any other variant opens a PdfPreview of the transaction's receipt.
 */
package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReceiptDownloadAction implements Function0<Object> {
    public final int variant;
    public final AccountViewModel viewModel;
    public final long transactionId;

    public ReceiptDownloadAction(AccountViewModel accountViewModel, long j, int variant) {
        this.variant = variant;
        this.viewModel = accountViewModel;
        this.transactionId = j;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Set first, so the id is already in the form when the step is pushed.
                this.viewModel.getTransferForm().setSelectedId(this.transactionId);
                this.viewModel.pushScreen(new TransferStep(1));
                return Unit.INSTANCE;
            default:
                long j = this.transactionId;
                // The id goes into both the path and the file name, so id 42 gives
                // /receipt/transaction/42.pdf.
                this.viewModel.pushScreen(new PdfPreview("/receipt/transaction/" + j + ".pdf", "Transaction receipt", "Acme-Finance_transaction_" + j + ".pdf"));
                return Unit.INSTANCE;
        }
    }
}

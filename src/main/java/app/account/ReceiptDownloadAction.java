package app.account;

/**
 * Variant 0 selects the id in the transfer form and opens transfer step 1. Any other variant opens
 * a PDF preview of the receipt.
 */
public final class ReceiptDownloadAction implements R4.a_2 {
    public final int variant;
    public final AccountViewModel viewModel;
    public final long transactionId;

    public ReceiptDownloadAction(AccountViewModel accountViewModel, long j, int variant) {
        this.variant = variant;
        this.viewModel = accountViewModel;
        this.transactionId = j;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                this.viewModel.getTransferForm().setSelectedId(this.transactionId);
                this.viewModel.pushScreen(new TransferStep(1));
                return D4.r_2.a;
            default:
                long j = this.transactionId;
                // Both path and file name use the raw id. For example, 42 gives
                // /receipt/transaction/42.pdf.
                this.viewModel.pushScreen(new PdfPreview("/receipt/transaction/" + j + ".pdf", "Transaction receipt", "Acme-Finance_transaction_" + j + ".pdf"));
                return D4.r_2.a;
        }
    }
}

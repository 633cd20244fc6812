package app.account;

public final class ResetStateAction implements R4.a_2 {
    public final int kind;
    public final LoanFormState model;

    public ResetStateAction(LoanFormState loanFormState, int kind) {
        this.kind = kind;
        this.model = loanFormState;
    }

    @Override
    public final Object a() {
        // Kind 0 steps back to liveness and drops the selfie URL. Any other kind restarts at
        // selfie, clearing the error, pending text and both timestamps.
        switch (this.kind) {
            case 0:
                LoanFormState stateVar = this.model;
                stateVar.livenessStep.setValue("liveness");
                stateVar.selfieUrl.setValue(null);
                return D4.r_2.a;
            default:
                LoanFormState stateVar2 = this.model;
                stateVar2.livenessStep.setValue("selfie");
                stateVar2.errorMessage.setValue(null);
                stateVar2.lastUpdated.i(0L);
                stateVar2.pendingText.setValue("");
                stateVar2.requestTimestamp.i(0L);
                return D4.r_2.a;
        }
    }
}

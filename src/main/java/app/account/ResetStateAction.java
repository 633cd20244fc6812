package app.account;

public final class ResetStateAction implements R4.a_2 {
    public final int kind;
    public final KycForm model;

    public ResetStateAction(KycForm loanFormState, int kind) {
        this.kind = kind;
        this.model = loanFormState;
    }

    @Override
    public final Object a() {
        // Kind 0 steps back to liveness and drops the selfie. Any other kind restarts at selfie,
        // clearing the recorded scan: its video, length, head turns and time.
        switch (this.kind) {
            case 0:
                KycForm stateVar = this.model;
                stateVar.getFaceMode().setValue("liveness");
                stateVar.getSelfie().setValue(null);
                return D4.r_2.a;
            default:
                KycForm stateVar2 = this.model;
                stateVar2.getFaceMode().setValue("selfie");
                stateVar2.getFaceVideo().setValue(null);
                stateVar2.getFaceVideoDuration().setLongValue(0L);
                stateVar2.getFaceVideoPoses().setValue("");
                stateVar2.getFaceVideoRecordedAt().setLongValue(0L);
                return D4.r_2.a;
        }
    }
}

package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0<Object> {
    public final int kind;
    public final KycForm model;

    public ResetStateAction(KycForm loanFormState, int kind) {
        this.kind = kind;
        this.model = loanFormState;
    }

    @Override
    public final Object invoke() {
        // Kind 0 steps back to liveness and drops the selfie. Any other kind restarts at selfie,
        // clearing the recorded scan: its video, length, head turns and time.
        switch (this.kind) {
            case 0:
                KycForm stateVar = this.model;
                stateVar.getFaceMode().setValue("liveness");
                stateVar.getSelfie().setValue(null);
                return Unit.INSTANCE;
            default:
                KycForm stateVar2 = this.model;
                stateVar2.getFaceMode().setValue("selfie");
                stateVar2.getFaceVideo().setValue(null);
                stateVar2.getFaceVideoDuration().setLongValue(0L);
                stateVar2.getFaceVideoPoses().setValue("");
                stateVar2.getFaceVideoRecordedAt().setLongValue(0L);
                return Unit.INSTANCE;
        }
    }
}

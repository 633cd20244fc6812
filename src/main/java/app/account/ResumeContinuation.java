/*
 * Re-enters AppEnvironment.process with itself when resumed, keeping the resumed value in result.
 */
package app.account;

import app.camera.AppEnvironment;

public final class ResumeContinuation extends J4.c_2 {
    public final AppEnvironment owner;
    public int label;
    public Object result;

    public ResumeContinuation(AppEnvironment appEnvironment, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = appEnvironment;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // ORing in the sign bit keeps the lower bits of label, so the step they hold survives.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}

// Stand-in for the shrunk build's name of kotlin.coroutines.jvm.internal.SuspendLambda, whose
// implementers write invokeSuspend under the short name q (and create as k, see SuspendLambda).
package J4;

import kotlin.coroutines.Continuation;

public abstract class j_2 extends SuspendLambda {
    public j_2(int arity, Continuation completion) {
        super(arity, completion);
    }

    /** invokeSuspend under its short name. */
    public abstract Object q(Object result);

    @Override
    protected Object invokeSuspend(Object result) {
        return q(result);
    }
}

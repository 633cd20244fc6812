// Stand-in for the shrunk build's half-renamed kotlin.coroutines.jvm.internal.SuspendLambda: its
// implementers write create with the completion first, as create or under the short name k.
package J4;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    /** create under its short name. */
    public Continuation k(Continuation completion, Object value) {
        return create(completion, value);
    }

    /** create with the completion first. */
    public Continuation create(Continuation completion, Object value) {
        return super.create(value, completion);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return k(completion, value);
    }
}

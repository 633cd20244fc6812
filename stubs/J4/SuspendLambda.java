// Stand-in for the shrunk build's half-renamed kotlin.coroutines.jvm.internal.SuspendLambda: its
// implementers write create with the completion first, as create or under the short name k. It
// is a suspend lambda's continuation without the typed Function base of the real class, so that
// implementers can add the raw Function2 of Java code.
package J4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendFunction;

public abstract class SuspendLambda extends ContinuationImpl implements SuspendFunction {
    /** The number of parameters of the lambda, its receiver and continuation included. */
    public final int arity;

    public SuspendLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    /** create under its short name. */
    public Continuation k(Continuation completion, Object value) {
        return create(completion, value);
    }

    /** create with the completion first. */
    public Continuation create(Continuation completion, Object value) {
        return super.create(value, completion);
    }

    /**
     * Goes through k and the completion-first create, so unless an implementer overrides one of
     * them, the call ends in BaseContinuationImpl's create, which throws
     * UnsupportedOperationException.
     */
    @Override
    public Continuation create(Object value, Continuation completion) {
        return k(completion, value);
    }
}

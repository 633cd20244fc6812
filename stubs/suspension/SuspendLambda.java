// Stand-in for the shrunk build's invented name of kotlin.coroutines.jvm.internal.SuspendLambda,
// whose implementers write create with the completion first, as J4.SuspendLambda maps it.
package suspension;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends J4.SuspendLambda {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}

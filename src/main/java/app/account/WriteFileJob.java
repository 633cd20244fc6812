/*
 * Coroutine body that passes a captured File and byte array to c_2.b, once per run, on a fresh
 * instance made by create.
 */
package app.account;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import O4.c_2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import java.io.File;

public final class WriteFileJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final File file$;
    /**
     * The array reference is stored, not copied, so any change made to it before the job runs
     * reaches c_2.b.
     */
    public final byte[] bytes$;

    public WriteFileJob(File file, byte abyte0[], Continuation continuation) {
        super(2, continuation);
        file$ = file;
        bytes$ = abyte0;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((WriteFileJob) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WriteFileJob(file$, bytes$, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Any exception thrown by c_2.b propagates out of invokeSuspend to the coroutine.
        c_2.b(file$, bytes$);
        return Unit.INSTANCE;
    }

}

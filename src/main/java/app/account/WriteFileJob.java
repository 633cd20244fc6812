package app.account;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import J4.SuspendLambda;
import O4.c_2;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import java.io.File;

public final class WriteFileJob extends SuspendLambda implements Function2 {

    public final File file$;
    public final byte[] bytes$;

    /**
     * The array is stored as given, not copied, so changes made to it before this runs reach
     * c_2.b.
     */
    public WriteFileJob(File file, byte abyte0[], Continuation continuation) {
        super(2, continuation);
        file$ = file;
        bytes$ = abyte0;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((WriteFileJob) k((Continuation) obj1, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation k(Continuation continuation, Object obj) {
        // Every new instance gets the same file and array references.
        return new WriteFileJob(file$, bytes$, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Y3.p_2.b(obj);
        c_2.b(file$, bytes$);
        return Unit.INSTANCE;
    }

}

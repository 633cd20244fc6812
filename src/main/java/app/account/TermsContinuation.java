package app.account;

import kotlin.coroutines.Continuation;
import android.content.Context;

import java.io.IOException;

public final class TermsContinuation extends J4.c_2 {

    /**
     * Holds the result delivered to the continuation.
     */
    public Object result;

    /**
     * Current state/label of the continuation state machine.
     */
    public int label;

    /**
     * Application context retained while suspended.
     */
    public Context context;

    /**
     * Retained first string value for subsequent resumptions.
     */
    public String phone;

    /**
     * Retained second string value for subsequent resumptions.
     */
    public String email;

    public TermsContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object q(Object o) throws IOException {
        result = o;
        // Sets the top bit of label, then re-enters resolveTerms. It passes this object last and
        // null for every other argument.
        label |= 0x80000000;
        return AmountFormatter.resolveTerms(null, null, null, null, null, this);
    }
}

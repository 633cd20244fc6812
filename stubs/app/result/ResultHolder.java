// Stand-in for the shrunk build's invented name of kotlin.ResultKt.
package app.result;

import kotlin.ResultKt;

public final class ResultHolder {
    private ResultHolder() {
    }

    /** createFailure: the failed result that holds [exception]. */
    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}

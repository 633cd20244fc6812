// Stand-in for the shrunk build's invented name of kotlin.ResultKt, whose members Kotlin code
// cannot call (they are internal there).
package results;

import kotlin.ResultKt;

public final class ResultHolder {
    private ResultHolder() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** createFailure: the failed result that holds [exception]. */
    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}

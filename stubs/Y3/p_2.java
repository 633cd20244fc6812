// Stand-in for the shrunk build's name of kotlin.ResultKt.
package Y3;

import kotlin.ResultKt;

public final class p_2 {
    private p_2() {
    }

    /** throwOnFailure: throws the exception of a failed result. */
    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** createFailure: the failed result that holds [exception]. */
    public static Object a(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}

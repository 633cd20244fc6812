// Stand-in for the shrunk build's invented name of kotlin.ResultKt.
package results;

import kotlin.ResultKt;

public final class ResultHolder {
    private ResultHolder() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}

// Stand-in for the shrunk build's half-renamed kotlin.ResultKt.
package Y3;

public final class ResultHolder {
    private ResultHolder() {
    }

    /** throwOnFailure: throws the exception of a failed result. */
    public static void b(Object result) {
        p_2.b(result);
    }
}

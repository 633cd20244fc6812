// Stand-in for the shrunk build's name of kotlin.Result: its exceptionOrNull on an unboxed result.
package D4;

import kotlin.Result;

public final class m_2 {
    private m_2() {
    }

    /** exceptionOrNull: the exception of a failed result, else null. */
    public static Throwable a(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}

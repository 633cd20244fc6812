// Stand-in for the shrunk build's name of androidx.compose.foundation.layout.BoxScopeInstance.
package androidx.compose.foundation.layout;

public final class b_2 {
    private b_2() {
    }

    /** The scope of a Box's content. */
    public static final BoxScope a = BoxScopeInstance.INSTANCE;
}

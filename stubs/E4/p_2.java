// Stand-in for the shrunk build's name of kotlin.collections.CollectionsKt.
package E4;

import kotlin.collections.CollectionsKt;

public final class p_2 {
    private p_2() {
    }

    /** throwIndexOverflow. */
    public static void k() {
        CollectionsKt.throwIndexOverflow();
    }
}

// Stand-in for the shrunk build's name of kotlin.collections.CollectionsKt.
package E4;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class p_2 {
    private p_2() {
    }

    /** throwIndexOverflow. */
    public static void k() {
        CollectionsKt.throwIndexOverflow();
    }

    /** lastIndex. */
    public static int e(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    /** listOf(vararg). */
    public static List g(Object[] elements) {
        return ArraysKt.asList(elements);
    }

    /** listOf(element). */
    public static List f(Object element) {
        return CollectionsKt.listOf(element);
    }
}

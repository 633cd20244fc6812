// Stand-in for the shrunk build's name of kotlin.jvm.functions.Function3, whose implementers write
// invoke under the short name c.
package R4;

import kotlin.jvm.functions.Function3;

public interface f extends Function3<Object, Object, Object, Object> {
    /** invoke under its short name. */
    Object c(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return c(p1, p2, p3);
    }
}

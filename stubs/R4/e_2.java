// Stand-in for the shrunk build's name of kotlin.jvm.functions.Function2, whose implementers write
// invoke under the short name f.
package R4;

import kotlin.jvm.functions.Function2;

public interface e_2 extends Function2<Object, Object, Object> {
    /** invoke under its short name. */
    Object f(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return f(p1, p2);
    }
}

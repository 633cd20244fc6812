// Stand-in for the shrunk build's name of kotlin.jvm.functions.Function0, whose implementers write
// invoke under the short name a.
package R4;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
    /** invoke under its short name. */
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}

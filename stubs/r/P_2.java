// Stand-in for a shrunk build's library class under the short name r.P_2: DeferredTask's second
// kind calls its a(...) with the values it holds. A plain type with that one member, as its
// library is not known from the callers.
package r;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class P_2 {
    /** The camera's metadata, which the check of its stream use cases reads. */
    public Object a;

    public abstract Object a(O_2 value, ArrayList first, LinkedHashMap byKey, List items, ArrayList second);
}

// Stand-in for the shrunk build's name of androidx.collection.MutableObjectIntMap: hands on to the
// real map, whose value array c is read by slot index.
package r0;

import androidx.collection.MutableObjectIntMap;

public final class E_2 {
    private final MutableObjectIntMap<Object> map = new MutableObjectIntMap<>();

    /** The values by slot index, as d gives it. */
    public int[] c = map.values;

    /** clear. */
    public void a() {
        map.clear();
        c = map.values;
    }

    /** findKeyIndex: the slot index of key, or a negative number when it is absent. */
    public int d(Object key) {
        return map.findKeyIndex(key);
    }

    /** set: key maps to value. */
    public void g(int value, Object key) {
        map.set(key, value);
        c = map.values;
    }
}

// Stand-in for the shrunk build's name of androidx.compose.runtime.collection.MutableVector, whose
// content and size are read as fields here: a growable array.
package U0

class e_2(
    /** The content; the slots from V on are empty. */
    @JvmField var T: Array<out Any?>,
) {
    /** The number of elements. */
    @JvmField
    var V = 0

    /** add: appends [element], growing the content when it is full. */
    @Suppress("UNCHECKED_CAST")
    fun b(element: Any?) {
        if (V == T.size) T = T.copyOf(maxOf(16, V * 2))
        (T as Array<Any?>)[V++] = element
    }

    /** remove: takes the first [element] out, moving the later ones up; false when it is absent. */
    @Suppress("UNCHECKED_CAST")
    fun j(element: Any?): Boolean {
        val index = (0 until V).firstOrNull { T[it] == element } ?: return false
        val content = T as Array<Any?>
        System.arraycopy(content, index + 1, content, index, V - index - 1)
        content[--V] = null
        return true
    }

    /** clear: empties the vector. */
    @Suppress("UNCHECKED_CAST")
    fun g() {
        (T as Array<Any?>).fill(null, 0, V)
        V = 0
    }
}

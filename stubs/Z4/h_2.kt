// Stand-in for the shrunk build's name of kotlin.text.StringsKt.
package Z4

object h_2 {
    /** isBlank. */
    @JvmStatic
    fun y(text: CharSequence): Boolean = text.isBlank()

    /** take(n). */
    @JvmStatic
    fun M(text: String, n: Int): String = text.take(n)

    /** trim. */
    @JvmStatic
    fun O(text: CharSequence): CharSequence = text.trim()

    /** dropLast(1). */
    @JvmStatic
    fun p(text: String): String = text.dropLast(1)
}

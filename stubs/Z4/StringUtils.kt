// Stand-in for the shrunk build's half-renamed kotlin.text.StringsKt.
package Z4

object StringUtils {
    /** isBlank. */
    @JvmStatic
    fun y(text: CharSequence): Boolean = h_2.y(text)
}

// Stand-in for the shrunk build's invented name of kotlin.text.StringsKt.
package text

object StringUtils {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}

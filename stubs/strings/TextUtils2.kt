// Stand-in for the shrunk build's invented name of kotlin.text.StringsKt.
package strings

object TextUtils2 {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}

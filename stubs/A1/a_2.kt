// Stand-in for the shrunk build's name of androidx.compose.ui.internal.InlineClassHelperKt.
package A1

object a_2 {
    /** throwIllegalStateException. */
    @JvmStatic
    fun b(message: String): Nothing = throw IllegalStateException(message)
}

// Stand-in for the shrunk build's name of the foundation layout's argument check helper
// (androidx.compose.foundation.layout.internal, throwIllegalArgumentException).
package C0

object a_2 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}

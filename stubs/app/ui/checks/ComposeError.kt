// Stand-in for the shrunk build's invented name of the foundation layout's argument check helper
// (androidx.compose.foundation.layout.internal, throwIllegalArgumentException).
package app.ui.checks

object ComposeError {
    @JvmStatic
    fun invalidArgument(message: String): Nothing = C0.a_2.a(message)
}

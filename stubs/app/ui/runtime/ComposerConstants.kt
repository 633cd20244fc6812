// Stand-in for the shrunk build's invented name of Composer.Companion (androidx.compose.runtime).
package app.ui.runtime

object ComposerConstants {
    /** The marker that rememberedValue() gives for an empty slot. */
    @JvmField
    val empty: Any = androidx.compose.runtime.Composer.Empty
}

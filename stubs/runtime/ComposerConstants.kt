// Stand-in for the shrunk build's invented name of Composer.Companion (androidx.compose.runtime).
package runtime

object ComposerConstants {
    @JvmField
    val EMPTY: Any = androidx.compose.runtime.Composer.Empty

    /** Composer.Empty under its other invented name. */
    @JvmField
    val empty: Any = EMPTY
}

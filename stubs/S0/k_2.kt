// Stand-in for the shrunk build's name of Composer.Companion (androidx.compose.runtime).
package S0

object k_2 {
    /** The marker that rememberedValue() gives for an empty slot. */
    @JvmField
    val a: Any = androidx.compose.runtime.Composer.Empty
}

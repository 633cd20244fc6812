// Stand-in for the shrunk build's invented name of androidx.compose.runtime.Updater.
package app.ui.runtime

object ChangedFlags {
    /** Updater.set: applies [setter] to the current node when [value] is new. */
    @JvmStatic
    fun <T, V> update(setter: T.(V) -> Unit, composer: Composer, value: V) = S0.b_2.u(setter, composer, value)
}

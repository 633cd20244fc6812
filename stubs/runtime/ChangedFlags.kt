// Stand-in for the shrunk build's invented name of the merged Compose runtime statics
// (androidx.compose.runtime: updateChangedFlags, Updater.set), as S0.b_2 has them.
package runtime

import androidx.compose.runtime.Composer

object ChangedFlags {
    /** updateChangedFlags: the changed flags of a restarted group. */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = S0.b_2.x(flags)

    /** Updater.set: applies [setter] to the current node when [value] is new. */
    @JvmStatic
    fun <T, V> update(setter: T.(V) -> Unit, composer: Composer, value: V) = S0.b_2.u(setter, composer, value)
}

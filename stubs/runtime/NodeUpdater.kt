// Stand-in for the shrunk build's invented name of androidx.compose.runtime.Updater.
package runtime

import androidx.compose.runtime.Composer

object NodeUpdater {
    /** Updater.set: applies [setter] to the current node when [value] is new. */
    @JvmStatic
    fun <T, V> update(setter: T.(V) -> Unit, composer: Composer, value: V) = S0.b_2.u(setter, composer, value)
}

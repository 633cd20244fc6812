@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Stand-in for the shrunk build's merged class of Compose runtime functions
// (androidx.compose.runtime): each member hands on to the real one.
package S0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.CoroutineScope

object b_2 {
    /** updateChangedFlags: the changed flags of a restarted group. */
    @JvmStatic
    fun x(flags: Int): Int = updateChangedFlags(flags)

    /** Updater.set: applies [setter] to the current node when [value] is new. */
    @JvmStatic
    fun <T, V> u(setter: T.(V) -> Unit, composer: Composer, value: V) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, setter)
        }
    }

    /** mutableStateOf with the default policy. */
    @JvmStatic
    fun <T> q(value: T): MutableState<T> = mutableStateOf(value)

    /** LaunchedEffect(key1, key2, block). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: Composer) {
        composer.content { LaunchedEffect(key1, key2, block as suspend CoroutineScope.() -> Unit) }
    }
}

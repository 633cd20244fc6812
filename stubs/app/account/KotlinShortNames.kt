// Stand-in for the shrunk build's short and invented member names of Kotlin, kotlinx.coroutines,
// lifecycle and Compose runtime types, as the code of this package calls them: each hands on to
// the real member.
package app.account

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

/** Triple.first, .second and .third under the names of a transfer option. */
internal val Triple<*, *, *>.key: Any? get() = first
internal val Triple<*, *, *>.label: Any? get() = second
internal val Triple<*, *, *>.icon: Any? get() = third

/** State.value and MutableState.value as Java-style accessors. */
internal fun <T> State<T>.getValue(): T = value
internal fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}

/** LifecycleOwner.lifecycle and Lifecycle.removeObserver. */
internal fun LifecycleOwner.h(): Lifecycle = lifecycle
internal fun Lifecycle.k(observer: LifecycleObserver) = removeObserver(observer)

/** Job.invokeOnCompletion. */
internal fun Job.L(handler: (Throwable?) -> Any?) = invokeOnCompletion { handler(it) }

/** CompletableDeferred.complete. */
internal fun CompletableDeferred<Any?>.a0(value: Any?): Boolean = complete(value)

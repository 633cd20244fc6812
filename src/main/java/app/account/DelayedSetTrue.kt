package app.account

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** Waits 90 ms, then sets [state] to true. */
internal suspend fun setTrueAfterDelay(state: MutableState<Boolean>) {
    // If the coroutine is cancelled during the delay, state is never set.
    delay(90L)
    state.value = true
}

/*
 * Ends a face scan that runs too long. If a recording is active and not done, it waits 25 seconds,
 * then shows a timeout message and closes the recording.
 */
package app.account

import androidx.camera.video.Recording
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ScanTimeoutStep(
    private val sessionState: MutableState<Recording?>,
    private val doneState: MutableState<Boolean>,
    private val messageState: MutableState<String?>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (sessionState.value == null || doneState.value) return
        // Gives up on a scan that has not finished within 25 seconds.
        delay(25000L)
        // The state is checked again after the delay, because the scan may have finished or
        // stopped while waiting.
        if (sessionState.value != null && !doneState.value) {
            messageState.value = "The scan timed out. Keep your face centred and move more slowly."
            sessionState.value?.close()
        }
    }
}

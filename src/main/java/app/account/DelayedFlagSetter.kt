/*
 * Auto-triggers face login at most once: when args exist and biometrics are enabled, it sets the
 * flag, waits 260 ms, then increments the trigger count.
 */
package app.account

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.setFlagAfterDelay(
    authArgs: p.s_2?,
    viewModel: AccountViewModel,
    faceLoginAutoTriggered: MutableState<Boolean>,
    faceLoginTriggerCount: MutableIntState,
) {
    if (faceLoginAutoTriggered.value || authArgs == null) return
    if (!viewModel.isBiometricEnabled()) return
    // Set before the delay, so a second call during the wait returns early instead of incrementing
    // twice.
    faceLoginAutoTriggered.value = true
    delay(260)
    faceLoginTriggerCount.intValue += 1
}

/*
 * Routes one UI callback into AccountViewModel, choosing the action by kind. Text kinds store the
 * new string in state and clear the matching field error. Kind 2 builds a 6-digit code one entry
 * at a time. Kind 4 takes the Cipher from a biometric prompt and unlocks the session. Any other
 * kind sets state to false and resets the screen stack to the given Screen.
 */
package app.account

import android.security.keystore.KeyPermanentlyInvalidatedException
import android.util.Base64
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import javax.crypto.Cipher

class AuthInputHandler(val viewModel: AccountViewModel, val state: MutableState<Any?>, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        val param = p0
        when (kind) {
            0 -> { state.value = param as String; viewModel.clearFieldError("password") }
            1 -> { state.value = param as String; viewModel.clearFieldError("confirm_password") }
            // An entry is appended only while the stored code is shorter than 6 characters, so at
            // 5 characters one more is added and any later entries are dropped; the error is
            // cleared either way.
            2 -> { val d = param as String; viewModel.setError(null); if ((state.value as String).length < 6) state.value = (state.value as String) + d }
            3 -> { state.value = param as String; viewModel.clearFieldError("email") }
            // State is cleared before the check; with no session user id nothing else happens.
            4 -> { val c = param as Cipher; state.value = null
                val s = viewModel.store; val id = s.getSessionUserId()
                if (id != null) { viewModel.setError(null)
                    // Unlock only if the decrypted token matches this user and device
                    val b = viewModel.biometric; val ok = b.isEnabled(id) && try { String(c.doFinal(Base64.decode(b.prefs.getString("ciphertext", null), 2)), Charsets.UTF_8) == "ACMEPAY_BIOMETRIC_UNLOCK_V1:${id}:${b.store.getOrCreateDeviceId()}" } catch (_: KeyPermanentlyInvalidatedException) { b.clear(id); false } catch (_: Throwable) { b.clear(id); false }
                    // On success the PIN failure count and lock keys are removed and the
                    // background time is cleared before the session loads, so an earlier lockout
                    // does not carry over.
                    if (ok) { s.primary.edit().remove("pin_fail_count").remove("pin_lock_until").remove("pin_lock_level").apply(); s.clearBackgroundTime(); viewModel.viewModelScope.launch { viewModel.loadSession() } }
                    else { viewModel.refreshBiometricState(); viewModel.setError("Biometric sign-in is unavailable. Use your 6-digit code.") }
                }
            }
            5 -> { state.value = param as String; viewModel.clearFieldError("current_password") }
            6 -> { state.value = param as String; viewModel.clearFieldError("new_password"); viewModel.clearFieldError("confirm_new_password") }
            7 -> { state.value = param as String; viewModel.clearFieldError("confirm_new_password") }
            8 -> { state.value = param as String; viewModel.supportDetailsState.value = param }
            else -> { state.value = false; viewModel.resetScreenStack(param as Screen) }
        }
        return Unit
    }
}

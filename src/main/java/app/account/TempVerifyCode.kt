package app.account

import android.util.Base64
import androidx.compose.runtime.MutableState
import java.security.MessageDigest

// TEMPORARY: issue 9's verifyCode has not landed on main yet; this file goes at the merge.
fun AccountViewModel.verifyCode(code: String, errorState: MutableState<String?>, onVerified: () -> Unit) {
    val salt = store.prefs.getString("pin_salt", null)
    val hash = store.prefs.getString("pin_hash", null)
    if (salt != null && hash != null && MessageDigest.isEqual(app.session.AppController.deriveKey(code, Base64.decode(salt, Base64.NO_WRAP)), Base64.decode(hash, Base64.NO_WRAP))) {
        errorState.value = null
        onVerified()
    } else {
        errorState.value = "Incorrect code."
    }
}

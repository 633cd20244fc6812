/*
 * Signs a user in: it checks the typed email and password, posts them with the device id and name,
 * stores the returned user and token, then either sends the user to PIN creation or loads their
 * data.
 */
package app.account

import android.os.Build
import org.json.JSONObject
import java.util.Locale

class LoginAction(
    private val viewModel: AccountViewModel,
    private val email: String,
    private val password: String
) {

    suspend fun run() {
        // A login already in progress makes this call return at once, so repeated taps do not
        // start a second request.
        if (viewModel.isBusy) {
            return
        }
        // The email is trimmed and lowercased before it is validated and before it is sent.
        val trimmedEmail = email.trim().lowercase(Locale.ROOT)
        val errors = mutableMapOf<String, String>()
        if (!viewModel.isValidEmail(trimmedEmail)) {
            errors["email"] = "Enter a valid email address."
        }
        if (password.isEmpty()) {
            errors["password"] = "Enter your password."
        }
        // Old field errors and messages are replaced before the early return, so a failed check
        // still clears earlier server text.
        viewModel.fieldErrors = errors
        viewModel.error = null
        viewModel.info = null
        if (viewModel.fieldErrors.isNotEmpty()) {
            return
        }
        viewModel.busy.value = true
        try {
            val payload = JSONObject()
                .put("email", trimmedEmail)
                .put("password", password)
                .put("device_id", viewModel.store.getOrCreateDeviceId())
                .put("device_name", "${Build.MANUFACTURER} ${Build.MODEL}")
            val response =
                viewModel.api.post("/api/mobile/v1/auth/login", payload)
            val user = parseUser(response.optJSONObject("user"))
            viewModel.setLanguage(user.language)
            viewModel.user = user
            // The token is stored under the id of the user just parsed, and a response without a
            // token key makes getString throw into the catch below.
            viewModel.store.saveToken(response.getString("token"), viewModel.user.id)
            viewModel.fieldErrors = emptyMap()
            viewModel.refreshBiometricState()
            viewModel.registerPushToken()
            // With no session for this user after saving, go back to the PIN setup instead of loading
            // data.
            if (!viewModel.store.hasSession(viewModel.user.id)) {
                viewModel.resetScreenStack(Screen.PinCreate)
                return
            }
            viewModel.loadUserData()
        } catch (error: Throwable) {
            viewModel.showAuthErrors(error)
        } finally {
            // This runs after success, after an error and after the PIN-setup return, so the busy
            // flag is cleared on every path out of the try.
            viewModel.busy.value = false
        }
    }

}

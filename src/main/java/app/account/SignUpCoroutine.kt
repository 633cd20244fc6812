/*
 * Checks the sign-up form held on the view model, registers the account and sets up a signed-in
 * session. Form errors are collected into fieldErrors, and any error stops the flow before a
 * network call. Otherwise isBusy is held for the register request and, when needed, a follow-up
 * login. The response that carries the session yields the user and token, which are stored before
 * navigating to data loading or PIN creation. Any failure is passed to showAuthErrors, and isBusy
 * is cleared in finally.
 */
package app.account

import org.json.JSONObject

internal suspend fun signUpForBank(
    viewModel: AccountViewModel,
    confirmPassword: String,
) {
    val kycForm = viewModel.kycForm
    // A submission already in flight makes this return silently. isBusy is set only after the
    // checks pass.
    if (viewModel.isBusy) return
    // This normalised email is the one that is checked, sent to both endpoints and written back to
    // the form.
    val email = kycForm.email.value.trim().lowercase()
    val fieldErrors = mutableMapOf<String, String>()
    // The length is counted after trimming, so " Al " fails.
    if (kycForm.fullName().trim().length < 3) fieldErrors["full_name"] = "Enter your full name."
    if (!viewModel.isValidEmail(email)) fieldErrors["email"] = "Enter a valid email address."
    // Password length is counted untrimmed, so a 9-character password fails.
    if (kycForm.password().length < 10) fieldErrors["password"] = "Password must be at least 10 characters long."
    // An empty confirmation gets its own message, and a mismatch is reported only when it is
    // non-empty.
    if (confirmPassword.isEmpty()) fieldErrors["confirm_password"] = "Confirm your password."
    else if (kycForm.password() != confirmPassword) fieldErrors["confirm_password"] = "Passwords do not match."
    // Old error and info messages are cleared even when the checks fail, so a stale banner does
    // not stay beside the new field errors.
    viewModel.fieldErrors = fieldErrors
    viewModel.error = null
    viewModel.info = null
    if (viewModel.fieldErrors.isNotEmpty()) return
    viewModel.isBusy = true
    try {
        val registerPayload = JSONObject()
            .put("full_name", kycForm.fullName().trim())
            .put("email", email)
            .put("password", kycForm.password())
            .put("preferred_lang", kycForm.language.value)
            .put("device_id", viewModel.store.getOrCreateDeviceId())
            .put("device_name", "${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL}")
            .put("create_session", true)
        val session = viewModel.api.post("/api/mobile/v1/register", registerPayload)
        // Without a token and user in the registration response, log in to obtain a session.
        val parsedSession = session.takeIf { it.optString("token").isNotBlank() && it.optJSONObject("user") != null }
            ?: run {
                // The fallback login reuses the normalised email and the same device id.
                val loginPayload = JSONObject()
                    .put("email", email)
                    .put("password", kycForm.password())
                    .put("device_id", viewModel.store.getOrCreateDeviceId())
                    .put("device_name", "${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL}")
                viewModel.api.post("/api/mobile/v1/auth/login", loginPayload)
            }
        val user = parseBankUser(parsedSession.optJSONObject("user"))
        viewModel.preferredLanguage = user.preferredLanguage
        viewModel.user = user
        // getString throws when "token" is absent, and that failure reaches showAuthErrors.
        viewModel.store.saveToken(parsedSession.getString("token"), viewModel.user.id)
        kycForm.passwordInput.value = ""
        viewModel.fieldErrors = emptyMap()
        kycForm.setEmail(email)
        // The "fullName" key is read from the registration response. When it is missing, the
        // user's full name is used, then the form's own value.
        kycForm.setFirstName(session.optString("fullName", viewModel.user.fullName.ifBlank { kycForm.fullName() }))
        viewModel.refreshAccounts()
        // A session the store still counts as valid for this user id skips PIN creation.
        if (viewModel.store.isSessionValid(viewModel.user.id)) {
            viewModel.loadUserData()
        } else {
            viewModel.pushScreen(Screen.PinCreate)
        }
    } catch (exception: Throwable) {
        viewModel.showAuthErrors(exception = exception)
    } finally {
        viewModel.isBusy = false
    }
}

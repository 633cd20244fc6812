/*
 * Validates a password change on the device, then sends it to the server only if every check
 * passed. The extension runs against an AccountViewModel and shares its field errors, error, info
 * and busy state, so the screen shows the outcome through those. The order is: check input,
 * publish errors, send the request, then report success or hand the failure to showAuthErrors.
 */
package app.account

import org.json.JSONObject

object ChangePasswordCoroutine {
    // Checks the fields locally and sends the change request only when none of them failed.
    suspend fun AccountViewModel.changePassword(
        currentPassword: String,
        newPassword: String,
        confirmPassword: String
    ) {
        // A call made while a request is running returns at once and leaves the shown messages as
        // they are.
        if (isBusy) return
        val fieldErrors = buildMap {
            if (currentPassword.isEmpty()) {
                put("current_password", "Enter your current password.")
            }
            if (newPassword.length < 10) {
                put("new_password", "Password must be at least 10 characters long.")
            }
            // An empty confirmation gets its own message, so a mismatch is only reported when both
            // are filled. For example, new "abc" with confirm "" gives two errors: too short, and
            // "Confirm your new password."
            if (confirmPassword.isEmpty()) {
                put("confirm_new_password", "Confirm your new password.")
            } else if (newPassword != confirmPassword) {
                put("confirm_new_password", "Passwords do not match.")
            }
        }
        setFieldErrors(fieldErrors)
        setError(null)
        setInfo(null)
        // Error and info were cleared above, so a failed check leaves only the field messages.
        if (!getFieldErrors().isEmpty()) {
            return
        }
        busyState.value = true
        // The finally block resets the busy flag whether the post succeeds or throws.
        try {
            try {
                api.post(
                    "/api/mobile/v1/profile/password",
                    JSONObject()
                        .put("current_password", currentPassword)
                        .put("new_password", newPassword)
                )
                setFieldErrors(emptyMap())
                setInfo("Password updated.")
            } catch (e: Throwable) {
                showAuthErrors(e)
            }
        } finally {
            busyState.value = false
        }
    }
}

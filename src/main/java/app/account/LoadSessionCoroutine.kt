package app.account

/**
 * Reloads the signed-in user from the session endpoint and returns to the login screen when the
 * stored session no longer matches; [loadingUser] is set while this runs.
 */
internal suspend fun AccountViewModel.loadUserData() {
    loadingUser = true
    try {
        // Re-resolve the API base URL first; a failure here is ignored.
        runCatching { api.resolveBaseUrl(force = true) }
        // The session request runs even when the re-resolve above failed.
        val body = api.get("/api/mobile/v1/session")
        val loadedUser = parseUser(body.optJSONObject("user"))
        // Language is applied before user is replaced.
        language = loadedUser.language
        user = loadedUser
        // The user id is saved before the active-session check, even when that check then sends
        // the user to login.
        store.saveSessionUserId(user.id)
        refreshBiometricState()
        store.clearBackgroundTime()
        if (!store.hasActiveSession(user.id)) {
            resetScreenStack(Screen.PinCreate)
            // Returning still runs finally, so loadingUser is reset.
            return
        }
        checkRequiredApps()
    } catch (throwable: Throwable) {
        handleSessionError(throwable)
    } finally {
        loadingUser = false
    }
}

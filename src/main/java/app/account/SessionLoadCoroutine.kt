/*
 * Fetches the session user, then applies their language and user data. It sends users without a
 * stored session to PIN creation. The finally block clears busy even after the early return or an
 * error.
 */
package app.account

internal suspend fun AccountViewModel.loadSession() {
    busy.value = true
    try {
        var user = AmountFormatter.parseUser(api.get("/api/mobile/v1/session").optJSONObject("user"))
        setLanguage(user.language)
        setUser(user)
        store.saveSessionUserId(currentUser.id)
        refreshBiometricState()
        if (!store.hasSessionFor(currentUser.id)) {
            resetScreenStack(Screen.PinCreate)
            return
        }
        checkRequiredApps()
    } catch (error: Throwable) {
        handleSessionError(error)
    } finally {
        busy.value = false
    }
}

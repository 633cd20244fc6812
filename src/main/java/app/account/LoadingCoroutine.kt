package app.account

// Resolves the current screen while busy; failures go to the error handler.
internal suspend fun AccountViewModel.loadingCoroutine() {
    setBusy(true)
    try {
        resolveScreen()
    } catch (cause: Throwable) {
        // If the handler itself throws, busy is still cleared before rethrowing.
        try {
            handleError(cause)
        } catch (failure: Throwable) {
            setBusy(false)
            throw failure
        }
        busyState.value = false
        return
    }
    setBusy(false)
}

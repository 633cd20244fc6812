package app.account

/** Coroutine: marks the account busy, clears the error and runs [AccountViewModel.refreshBiometricState]; failures go to [handleError]. */
suspend fun AccountViewModel.resetSession() {
    setBusy(true)
    setError(null)
    try {
        runCatching { refreshBiometricState() }
            .onFailure { handleError(it) }
    } finally {
        // The finally block clears busy even if handleError throws or the coroutine is cancelled.
        setBusy(false)
    }
}

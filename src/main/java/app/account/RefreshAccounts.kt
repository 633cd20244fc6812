package app.account

/**
 * Only runs checkRequiredApps; nothing else is refreshed here.
 */
suspend fun AccountViewModel.refreshAccounts() {
    checkRequiredApps()
}

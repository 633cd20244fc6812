package app.account

/**
 * After the session check the accounts load again with the rest of the bootstrap; a failure shows
 * its message.
 */
suspend fun AccountViewModel.refreshAccounts() {
    checkRequiredApps()
    runCatching { bootstrap() }.onFailure(::handleError)
}

package app.account

/**
 * Callers get no signal when either step fails.
 */
suspend fun AccountViewModel.loadLoans() {
    // Each step runs even if the previous one failed; errors are discarded.
    runCatching { repository.resolveBaseUrl(true) }
    runCatching { loadBrandConfig() }
}

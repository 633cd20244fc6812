package app.account

/**
 * Callers get no signal when either of the first two steps fails; the loans' own failure shows.
 */
suspend fun AccountViewModel.loadLoans() {
    // Each step runs even if the previous one failed; errors are discarded.
    runCatching { repository.resolveBaseUrl(true) }
    runCatching { loadBrandConfig() }
    loanRefreshCoroutine(this)
}

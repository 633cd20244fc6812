/*
 * Coroutine block that asks the account view model to refresh data for one beneficiary id;
 * runCatching catches every Throwable, cancellation included.
 */
package app.account

import kotlinx.coroutines.CoroutineScope

class FetchBalanceCoroutine(
    val beneficiaryId: Long,
    val viewModel: AccountViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any failure is captured and ignored.
        runCatching {
            AccountViewModel.refresh(viewModel, beneficiaryId)
        }
    }
}

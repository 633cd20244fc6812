package app.account

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class LoanStatusPoller(
    private val loanId: Long,
    private val viewModel: AccountViewModel
) {

    suspend fun poll(scope: CoroutineScope) {
        viewModel.loadLoans()
        viewModel.loadLoanApplication(loanId)
        // Loads once, then loads the application again in viewModelScope every 5 seconds until
        // the given scope is cancelled.
        while (scope.isActive) {
            delay(5000L)
            viewModel.viewModelScope.launch {
                FetchBalanceCoroutine(loanId,viewModel).invoke(this)
            }
        }
    }
}

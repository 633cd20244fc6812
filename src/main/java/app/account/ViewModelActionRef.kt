/*
 * Maps a numeric action id to a view-model call. Suspend calls are launched in viewModelScope, and
 * the plain calls run directly.
 */
package app.account

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ViewModelActionRef(
    private val viewModel: AccountViewModel,
    private val actionId: Int,
) {
    operator fun invoke() {
        when (actionId) {
            0 -> viewModel.loadTickets()
            // Ids 1 and 3 both load ticket 0.
            1 -> viewModel.viewModelScope.launch { viewModel.loadTicket(0) }
            2 -> viewModel.loadTickets()
            3 -> viewModel.viewModelScope.launch { viewModel.loadTicket(0) }
            4 -> viewModel.viewModelScope.launch { KycSubmitStep(viewModel)(this) }
            5 -> viewModel.viewModelScope.launch { viewModel.loadTransfers() }
            // Any id other than 0 to 5 refreshes accounts, the same as id 6.
            6 -> viewModel.refreshAccounts()
            else -> viewModel.refreshAccounts()
        }
    }
}

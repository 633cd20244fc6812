package app.account

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import org.json.JSONObject

internal class LoanDetailLoader(
    private val viewModel: AccountViewModel,
    private val loanId: Long,
    private val loanState: MutableState<JSONObject?>,
    private val errorState: MutableState<String?>,
) {
    /**
     * Failures other than cancellation never propagate. loanState keeps its old value, and
     * errorState gets a user-facing message.
     */
    suspend fun load() {
        runCatching {
            loanState.value =
                viewModel.api.get("/api/mobile/v1/loans/$loanId")
        }.onFailure { if (it is CancellationException) throw it; errorState.value = AccountViewModel.userMessageFor(it) }
    }
}

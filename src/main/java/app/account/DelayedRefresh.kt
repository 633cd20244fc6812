/*
 * Calls viewModel.lookupBankDetails() after a 650 ms delay, and only when step is 2 and isPolling
 * is true.
 */
package app.account

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedRefresh(
    val step: Int,
    val isPolling: Boolean,
    val viewModel: AccountViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (step != 2 || !isPolling) {
            return
        }
        // delay suspends cancellably, so cancelling the coroutine within those 650 ms skips the
        // lookup.
        delay(650L)
        viewModel.lookupBankDetails()
    }
}

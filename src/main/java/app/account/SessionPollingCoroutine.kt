/*
 * Opens a ticket, then refreshes it every 5 seconds until the calling scope is cancelled.
 */
package app.account

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.pollSession(vm: AccountViewModel, ticketId: Long) {
    vm.openTicket(ticketId)
    // Refresh every 5 seconds while this scope is active
    while (isActive) {
        delay(5000)
        // Each refresh runs in viewModelScope, so one that has already started outlives
        // cancellation of this loop, and slow refreshes can overlap.
        vm.viewModelScope.launch { vm.refreshTicket(ticketId) }
    }
}

package app.account

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.json.JSONObject

internal fun AccountViewModel.loadArchivedTickets() {
    viewModelScope.launch {
        // busy is set before the request and cleared in finally, so it resets after success or any
        // failure.
        isBusy = true
        error = null
        try {
            val response: JSONObject = apiClient.get("/api/mobile/v1/support/archive")
            // Tickets that cannot be parsed are skipped; a missing array yields an empty list
            archivedTicketsState.value = response.optJSONArray("tickets")
                ?.let { toJsonObjectList(it) }
                ?.mapNotNull { parseSupportTicket(it) }
                ?: emptyList()
        } catch (e: Throwable) {
            // On failure the list is left as it was before the call.
            handleError(e)
        } finally {
            isBusy = false
        }
    }
}

/*
 * Sends a name-change request with its reason, then refreshes transfers and opens a support chat
 * for the ticket that comes back.
 */
package app.account

import org.json.JSONObject

internal suspend fun AccountViewModel.submitNameChange(newName: String, reason: String) {
    busyState.value = true
    setError(null)

    try {
        val body = JSONObject()
            .put("new_full_name", newName)
            .put("note", reason)

        val response = api.post(
            "/api/mobile/v1/profile/name-request",
            body
        )

        // optLong gives 0 when ticketId is absent, so no chat is pushed in that case.
        val ticketId = response.optLong("ticketId")

        loadTransfers()

        if (ticketId > 0L) {
            pushScreen(SupportChat(ticketId, "Name change request", false))
        }
    } catch (ex: Throwable) {
        handleError(ex)
    } finally {
        // busyState is reset here whether the request succeeded or handleError ran.
        busyState.value = false
    }
}

/** The name change request's form: the new name and its reason. */
internal suspend fun saveNote(viewModel: AccountViewModel, name: String, note: String) = viewModel.submitNameChange(name, note)

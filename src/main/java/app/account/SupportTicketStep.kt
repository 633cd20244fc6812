/*
 * Creates a support request from the view model's form states, then uploads any attachments to the
 * new ticket. It then clears the form, the support cache and the attachment list, reloads tickets,
 * and opens the ticket's chat above the support screen. Busy is set on entry and cleared in
 * finally.
 */
package app.account

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class SupportTicketStep(private val viewModel: AccountViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.busyState.value = true
        viewModel.setError(null)
        viewModel.setInfo(null)
        try {
            val response = viewModel.api.post(
                "/api/mobile/v1/support",
                JSONObject()
                    .put("category", viewModel.supportCategory())
                    .put("subject", viewModel.supportSubjectState.value)
                    .put("details", viewModel.supportDetailsState.value),
            )
            // optLong gives 0 when the response has no id, and then attachment upload is skipped.
            val ticketId = response.optLong("id")
            var uploadError: Throwable? = null
            if (ticketId > 0L && viewModel.supportAttachments.isNotEmpty()) {
                val resolver = viewModel.context.contentResolver
                val parts = viewModel.supportAttachments.map { uri ->
                    FilePart(
                        field = "attachments",
                        uri = uri,
                        mime = resolver.getType(uri) ?: "application/octet-stream",
                    )
                }
                // A failed upload does not undo the created ticket; it is only reported.
                uploadError = runCatching {
                    // All attachments go in one request under the same "attachments" field, with
                    // no text fields.
                    viewModel.api.uploadMultipart("/api/mobile/v1/support/$ticketId/upload", emptyMap(), parts)
                }.exceptionOrNull()
            }
            // The form is cleared even when the upload failed, since the ticket exists.
            viewModel.supportCategoryState.value = ""
            viewModel.supportSubjectState.value = ""
            viewModel.supportDetailsState.value = ""
            viewModel.supportAttachments.clear()
            viewModel.store.clearCache("support")
            viewModel.loadTickets()
            viewModel.resetScreenStack(Screen.Support)
            // A missing ticketNo gives the title "Support". The chat opens with whatever id was
            // read, 0 included.
            viewModel.pushScreen(SupportChat(ticketId, response.optString("ticketNo", "Support"), false))
            if (uploadError != null) {
                viewModel.setError("The request was created, but one or more attachments could not be uploaded. You can attach them again in the chat.")
            }
        } catch (error: Throwable) {
            // This is reached only if ticket creation, the reload or the navigation throws; upload
            // failures were captured above.
            viewModel.handleError(error)
        } finally {
            viewModel.busyState.value = false
        }
    }
}

/*
 * A suspend action that ignores the CoroutineScope it receives. The message and ticket id are
 * captured at construction, so each send needs a new instance.
 */
package app.account

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

// Posts a support message and reloads the conversation; blank messages are ignored.
internal class SendSupportMessageCall(
    private val message: String,
    private val viewModel: AccountViewModel,
    private val ticketId: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!message.isBlank()) {
            try {
                viewModel.api.post(
                    "/api/mobile/v1/support/$ticketId/messages",
                    JSONObject().put("message", message),
                )
                // The reload runs only after the post returns without throwing.
                viewModel.loadConversation(ticketId)
            } catch (error: Throwable) {
                // Any Throwable from either call is passed to handleError and is not rethrown.
                viewModel.handleError(error)
            }
        }
    }
}

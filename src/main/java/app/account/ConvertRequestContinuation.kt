/*
 * Posts a text message to one convert request as a suspending callable, then reloads that
 * request's conversation through the view model. Any failure, whether from the post or the reload,
 * is handed to the view model's error handler instead of being thrown.
 */
package app.account

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.Continuation

class ConvertRequestContinuation(
    val text: String,
    val viewModel: AccountViewModel,
    val requestId: Long
) : suspend (CoroutineScope) -> Unit {

    /** The form SubmitAction starts it in. */
    constructor(text: String, viewModel: AccountViewModel, requestId: Long, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(text, viewModel, requestId)

    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing is posted when the text is blank.
        if (text.isBlank()) {
            return
        }
        try {
            val api = viewModel.api
            // For requestId 42 the path is /api/convert/request/42/message.
            val path = "/api/convert/request/" + requestId + "/message"
            val body = JSONObject().put("text", text)
            api.post(path, body)
            viewModel.loadConversation(requestId)
        } catch (convertException: Throwable) {
            viewModel.handleError(convertException)
        }
    }
}

/*
 * Builds a coroutine that uploads picked files as multipart parts to a support conversation's
 * upload endpoint, then reloads that conversation. Any failure, from either call, goes to the view
 * model's error handler.
 */
package app.account

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

internal fun uploadAttachmentsCoroutine(
    attachments: List<Uri>,
    viewModel: AccountViewModel,
    applicationId: Long
): suspend CoroutineScope.() -> Unit = upload@{
    // An empty list sends nothing and reloads nothing.
    if (attachments.isEmpty()) return@upload
    try {
        val resolver = viewModel.context.contentResolver
        // At most five attachments are sent per upload
        val files = attachments.take(5).map { uri ->
            FilePart("attachments", uri, resolver.getType(uri) ?: "application/octet-stream")
        }
        viewModel.api.sendForm("/api/mobile/v1/support/$applicationId/upload", emptyMap(), files)
        // This runs only after sendForm returns without throwing.
        viewModel.loadConversation(applicationId)
    } catch (e: Throwable) {
        viewModel.handleError(e)
    }
}

/*
 * Uploads up to five picked files to a conversion request as one multipart form, then reloads that
 * conversation, sending any failure to handleError.
 */
package app.account

import android.net.Uri

internal suspend fun uploadConversionAttachments(viewModel: AccountViewModel, uris: List<Uri>, requestId: Long) {
    if (uris.isEmpty()) return
    try {
        val resolver = viewModel.appContext().contentResolver
        // Only the first five URIs are sent, and the rest are dropped.
        val parts = uris.take(5).map { uri -> FilePart(field = "attachments", uri = uri, mime = resolver.getType(uri) ?: "application/octet-stream") }
        viewModel.api.sendForm("/api/convert/request/$requestId/upload", emptyMap(), parts)
    } catch (e: Throwable) {
        viewModel.handleError(e)
        // Returning here skips the reload when the upload failed.
        return
    }
    try {
        viewModel.loadConversation(requestId)
    } catch (e: Throwable) {
        viewModel.handleError(e)
    }
}

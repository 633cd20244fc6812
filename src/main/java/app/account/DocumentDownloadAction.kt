/*
 * Implements a suspend function over a coroutine scope that ignores the scope and runs download.
 * It marks this document as in progress, fetches it from a path built from the two IDs, saves and
 * opens the result, maps any error to a message, and clears the progress marker at the end.
 */
package app.account

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Downloads a loan application document and opens it; progress and failures are reported through the given states.
class DocumentDownloadAction(
    val documentId: Int,
    val context: Context,
    val viewModel: AccountViewModel,
    val applicationId: Long,
    val token: String?,
    val fileName: String,
    val downloadingState: MutableState<Int?>,
    val errorMessage: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used, so the work runs in the caller's own coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        download()
    }

    private suspend fun download() {
        // Storing the document ID rather than a flag lets a list tell which of several documents
        // is downloading.
        downloadingState.value = documentId
        try {
            // For example, applicationId 7 and documentId 3 give "/loans/applications/7/doc/3".
            val path = "/loans/applications/$applicationId/doc/$documentId"
            // A null token makes the !! throw before any request is made, and the catch below
            // turns that into an error message.
            val uri: Uri = AccountUiUtils.downloadFile(context, viewModel.api, path, token!!, fileName)
            AccountUiUtils.saveAndOpen(context, uri, fileName)
        } catch (error: Throwable) {
            // A mapped message is used when userMessageFor returns one, and otherwise the fixed
            // fallback text is used.
            errorMessage.value = AccountViewModel.userMessageFor(error) ?: "Could not download document."
        } finally {
            // This runs after both success and failure, so the progress marker never stays set.
            downloadingState.value = null
        }
    }
}

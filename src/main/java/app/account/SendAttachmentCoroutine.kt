/*
 * Builds a share file from the view model's export data and hands it to the share flow. Any
 * failure is caught and passed to userMessageFor, and a non-null message is shown as a short
 * toast. attachmentLoading is set to false whether the share succeeded or failed.
 */
package app.account

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SendAttachmentCoroutine(
    private val context: Context,
    private val viewModel: AccountViewModel,
    private val sourceId: String,
    private val target: String,
    private val account: String,
    private val attachmentLoading: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * invoke just calls run, so the object can be launched directly as a coroutine block.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val result =
            runCatching {
                val uri = AccountUi.createShareFile(context, viewModel.exportData, sourceId, target, account)
                AccountUi.shareFile(context, uri, account)
            }
        val error = result.exceptionOrNull()
        if (error != null) {
            val msg = AccountViewModel.userMessageFor(error)
            if (msg != null) {
                Toast.makeText(context, msg, 0).show()
            }
        }
        // This runs after both success and failure, so the loading state is always cleared.
        attachmentLoading.value = false
    }
}

package app.account

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

@Composable
fun DocumentItemContent(
    documents: List<JSONObject>,
    viewModel: AccountViewModel,
    caseId: Long,
    scope: CoroutineScope,
    context: Context,
    downloadingState: MutableState<Int?>,
    errorState: MutableState<String?>,
    index: Int
) {
    val doc = documents[index]
    val documentIndex = doc.optInt("index")
    // A blank name falls back to a 1-based label: index 0 becomes "Document 1". A missing index
    // reads as 0.
    val documentName = doc.optString("name").ifBlank { "Document ${documentIndex + 1}" }
    // An empty type falls back to a generic binary type.
    val documentMime = doc.optString("mime").ifBlank { "application/octet-stream" }
    ContentCard {
        DocumentCardContent(documentIndex, caseId, viewModel, downloadingState, errorState, context, scope, documentMime, documentName)
    }
}

/*
 * Draws one document card from a list of JSON document records, with fallback text for missing
 * fields. The second overload turns the same row into a lazy-list item lambda: it casts its
 * untyped list and states back to the typed forms and calls the composable with the index the list
 * passes in.
 */
package app.account

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import S0.content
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
    // optInt gives 0 when the record has no "index" key, so such a record is shown as "Document
    // 1".
    val documentIndex = doc.optInt("index")
    // A blank name becomes a one-based label: an index of 2 gives "Document 3".
    val documentName = doc.optString("name").ifBlank { "Document ${documentIndex + 1}" }
    // A blank MIME type falls back to the generic binary type.
    val documentMime = doc.optString("mime").ifBlank { "application/octet-stream" }
    ContentCard {
        DocumentCardContent(documentIndex, caseId, viewModel, downloadingState, errorState, context, scope, documentMime, documentName)
    }
}

/** The same row as a lowered list row (PaymentsListBuilder); the list hands in its index. */
@Suppress("UNCHECKED_CAST")
fun DocumentItemContent(
    documents: List<*>, viewModel: AccountViewModel, caseId: Long, scope: CoroutineScope, context: Context,
    downloadingState: MutableState<*>, errorState: MutableState<*>,
): (LazyItemScope, Int, Composer, Int) -> Unit = { _, index, composer, _ ->
    composer.content {
        // These casts are unchecked, so callers must pass JSONObject lists and states holding Int?
        // and String?, or the failure shows up later when the values are used.
        DocumentItemContent(documents as List<JSONObject>, viewModel, caseId, scope, context, downloadingState as MutableState<Int?>,
            errorState as MutableState<String?>, index)
    }
}

/*
 * Fills the given LazyListScope in a fixed order. TransferFormItems, passed through a1.d_2, always
 * goes first via D0.g_2.n. When json is non-null, an ApplicationDetailLambda for accountId
 * follows, then reviewAffordabilitySection, then reviewAssetsSection if any asset field has text.
 * SharedContents.documentsHeader is added only for a non-empty items list. lazyListScope.o then
 * receives items.size and a DocumentItemContent built from the shared states, view model, scope
 * and context. SharedContents.emptyDetails comes last, only when json is null.
 */
package app.account

import android.content.Context

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import app.camera.ValueMapper

class PaymentsListBuilder(
    val json: JSONObject?,
    val items: List<*>,
    val listState: MutableState<Any?>,
    val accountId: Long,
    val optionalState: MutableState<Any?>,
    val viewModel: AccountViewModel,
    val scope: CoroutineScope,
    val context: Context,
    val selectedState: MutableState<Any?>,
) : (androidx.compose.foundation.lazy.LazyListScope) -> Unit {

    override fun invoke(lazyListScope: androidx.compose.foundation.lazy.LazyListScope) {
        D0.g_2.n(
            lazyListScope,
            null,
            a1.d_2(
                1292567712,
                TransferFormItems(listState, 18),
                true,
            ),
            3,
        )
        // json gates both the review parts here and SharedContents.emptyDetails at the end, so
        // each build adds exactly one of the two.
        if (json != null) {
            D0.g_2.n(
                lazyListScope,
                null,
                a1.d_2(
                    827585898,
                    ApplicationDetailLambda(
                        json,
                        accountId,
                        optionalState,
                        1,
                    ),
                    true,
                ),
                3,
            )
            lazyListScope.reviewAffordabilitySection(json)
            // Asset section only when at least one asset field has content
            if (
                listOf(
                    "real_estate_info",
                    "vehicles_info",
                    "other_assets_info",
                ).any { key ->
                    val parsed = json.optNullableString(key)
                    // A missing key, a JSON null and a whitespace-only field all count as empty.
                    !parsed.isNullOrBlank()
                }
            ) {
                lazyListScope.reviewAssetsSection(json)
            }
        }
        // An empty items list skips the header, but lazyListScope.o below is still called, with a
        // count of 0.
        if (!items.isEmpty()) {
            D0.g_2.n(
                lazyListScope,
                null,
                SharedContents.documentsHeader,
                3,
            )
        }
        val keySelector = ValueMapper(11)
        // listState is the same object given to TransferFormItems at the top, while selectedState
        // reaches only DocumentItemContent.
        lazyListScope.o(
            items.size,
            IndexedElementMapper(8, keySelector, items),
            ListItemType(items, 0),
            a1.d_2(
                -632812321,
                DocumentItemContent(
                    items,
                    viewModel,
                    accountId,
                    scope,
                    context,
                    selectedState,
                    listState,
                ),
                true,
            ),
        )
        if (json == null) {
            D0.g_2.n(
                lazyListScope,
                null,
                SharedContents.emptyDetails,
                3,
            )
        }
    }
}

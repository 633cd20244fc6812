/*
 * Fills a lazy list with one leading item, rendered by PdfSaveContent using kind 1, followed by
 * one row per element of items, each drawn by ListItemContent. The leading item and the rows share
 * the same actions holder.
 */
package app.account

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.camera.ValueMapper
import kotlinx.coroutines.CoroutineScope

internal class TransferLazyColumnContent(
    private val items: List<Any?>,
    private val selectedTypeState: MutableState<ByteArray?>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val accountLabel: String,
    private val recipientName: String,
    private val reference: String,
    private val amountText: String,
    private val actions: PdfRendererHolder,
    private val expandedState: MutableState<Boolean>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(listScope: LazyListScope) {
        listScope.item {
            PdfSaveContent(
                selectedTypeState,
                scope,
                context,
                accountLabel,
                recipientName,
                reference,
                amountText,
                actions,
                expandedState,
                1,
            ).Content()
        }
        // Keys and content types both come from ListItemAccessor over the same items list. This
        // lets Compose keep each row's state when the list reorders and reuse compositions between
        // rows of the same type, so the keys must be unique.
        listScope.items(
            count = items.size,
            key = ListItemAccessor(ValueMapper(17), items),
            contentType = ListItemAccessor(15, items),
        ) { index ->
                ListItemContent(
                    3,
                    items,
                    actions,
                ).invoke(this, index, currentComposer, 0)
            }
    }
}

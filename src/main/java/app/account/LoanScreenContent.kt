/*
 * Builds the lazy-list content of two account screens as function objects that a LazyListScope
 * caller invokes. ConversionListContent adds a header, an optional error item, an empty-state item
 * and one row per conversion message. LoanScreenContent adds the transfer form, then, only when
 * service JSON is present, the loan, next-payable, review and repayment-schedule items read from
 * that object.
 */
package app.account

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.camera.ValueMapper
import org.json.JSONObject

internal class ConversionListContent(
    private val viewModel: AccountViewModel,
    private val request: ConversionRequest,
    private val timestamp: Long,
    private val currentMessageName: String,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item(key = "conversion-header") { ConversionCardContent(request, timestamp) }
        // The error item is added only when errorMessage is non-null and not blank.
        viewModel.errorMessage?.takeIf { !it.isBlank() }?.let {
            scope.item(key = "conversion-error") { ConversionErrorItem(viewModel) }
        }
        // The empty state needs both an empty list and no running load, so an empty list while
        // busy shows no empty item.
        if (viewModel.conversionMessagesState.value.isEmpty() && !viewModel.isBusy) {
            scope.item(key = "conversion-empty") { ConversionEmptyItem(viewModel) }
        }
        scope.itemsIndexed(
            items = viewModel.conversionMessagesState.value,
            key = ReducerFunction(0),
        ) { index, _ ->
            MemberListItem(viewModel.conversionMessagesState.value, currentMessageName, viewModel, 0)(this, index, currentComposer, 0)
        }
    }
}

internal class LoanScreenContent(
    private val viewModel: AccountViewModel,
    private val service: JSONObject?,
    private val timestamp: Long,
    private val contacts: MutableState<String?>,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item { TransferFormItems(contacts, 18).invoke(this, currentComposer, 0) }
        val data = service
        // Without service data, only the error banner and a placeholder text are shown.
        if (data == null) {
            scope.item(content = ContentSlots.placeholderItem)
            return
        }
        // Missing "loan" or "servicing" objects fall back to empty JSONObjects so their cards
        // still render, while a missing "nextPayable" stays null and its card is skipped.
        val loan = data.optJSONObject("loan") ?: JSONObject()
        val servicing = data.optJSONObject("servicing") ?: JSONObject()
        val nextPayable = data.optJSONObject("nextPayable")

        scope.item { LoanCardContent(loan, timestamp, 1).Content(this) }
        nextPayable?.let { item ->
            scope.item { RepaymentCardContent(item, loan, viewModel, servicing, 1).invoke(this, currentComposer, 0) }
        }
        scope.reviewRepaymentSection(servicing)

        // A missing "repayments" array becomes an empty list through orEmpty, so no header and no
        // rows are added.
        val repayments = data.optJSONArray("repayments")?.toJsonObjectList().orEmpty()
        if (repayments.isNotEmpty()) {
            scope.item(content = ContentSlots.repaymentScheduleHeader)
        }
        scope.items(
            items = repayments,
            key = ValueMapper(12),
        ) { repayment ->
            ListItemContent(repayment, loan)
        }
    }
}

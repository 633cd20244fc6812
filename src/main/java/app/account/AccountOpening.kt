package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The account-opening request: its form (ConfigProvider's form variant), the three steps of the
// form, and the request as the bank keeps it.

/** The form's fields in ConfigProvider's slots, in the order of its defaults. */
@Suppress("UNCHECKED_CAST")
val ConfigProvider.currency get() = second as MutableState<Any?>
@Suppress("UNCHECKED_CAST")
val ConfigProvider.intendedUse get() = third as MutableState<Any?>
@Suppress("UNCHECKED_CAST")
val ConfigProvider.monthlyActivity get() = fourth as MutableState<Any?>
@Suppress("UNCHECKED_CAST")
val ConfigProvider.sourceOfFunds get() = fifth as MutableState<Any?>
@Suppress("UNCHECKED_CAST")
val ConfigProvider.taxResidency get() = sixth as MutableState<Any?>
@Suppress("UNCHECKED_CAST")
val ConfigProvider.notes get() = seventh as MutableState<Any?>

/** A typed free-text field of the form: the field's own text and the form take it; [field] 0 notes, 1 intended use, 2 source of funds, else tax residency. */
class TextChangeHandler(private val form: ConfigProvider, private val state: MutableState<Any?>, private val field: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        state.value = text
        when (field) {
            0 -> form.notes
            1 -> form.intendedUse
            2 -> form.sourceOfFunds
            else -> form.taxResidency
        }.value = text
    }
}

/**
 * Step [step] of the request (ScreenContentBuilder 2): the error and the step's title, then the type
 * and currency, the details, or the review that sends it.
 */
@Composable
fun OpenAccountContent(viewModel: AccountViewModel, step: Int) {
    @Suppress("UNCHECKED_CAST")
    LazyColumn(
        Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp),
        content = ScreenContentBuilder(step, viewModel, viewModel.openAccountForm, 2) as LazyListScope.() -> Unit,
    )
}

/** The customer's request and its status as the bank keeps it; without one, the way to start one. */
@Composable
fun AccountRequestContent(viewModel: AccountViewModel) {
    LaunchedEffect(viewModel) { OpenAccountRequestContinuation(viewModel, viewModel.openAccountRequestState, viewModel.errorState)(this) }
    val request = viewModel.openAccountRequestState.value
    // The card without a request and the way to a new one are AccountContentItems' (its card, 19).
    val items = AccountContentItems(viewModel, 17)
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The error, which can be dismissed, and the section's label (TransferFormItems 17).
        item { TransferFormItems(viewModel.errorState, 17)(this, currentComposer, 0) }
        if (request == null) {
            item(content = items.noAccountOpeningRequestItem)
        } else {
            reviewRequestSection(request)
            reviewInformationSection(request)
            if (request.optString("moderator_note").isNotBlank()) reviewModeratorNoteSection(request)
            // A decided request makes way for a new one.
            if (request.optString("status") != "pending") {
                item { AccountContentItems(viewModel, 19)(this, currentComposer, 0) }
            }
        }
    }
}

/** The label of the form's account type, which may not be chosen yet. */
fun AccountUiUtils.accountTypeLabel(type: String?) = app.account.accountTypeLabel(type.orEmpty())

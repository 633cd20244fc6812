package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The account-opening request: its form (ConfigProvider's form variant), the three steps of the
// form, and the request as the bank keeps it.

typealias ReviewFormState = ConfigProvider
typealias BankAccountDraft = ConfigProvider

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

fun ConfigProvider.currentText() = accountType()

/** A typed free-text field of the form: the field's own text and the form take it; [field] 0 notes, 1 intended use, 2 source of funds, else tax residency. */
class TextChangeHandler(private val form: ReviewFormState, private val state: MutableState<Any?>, private val field: Int) : (String) -> Unit {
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

/** An item of the lowered form pieces (BankCardFormItems), drawn with this composer. */
@Composable
private fun FormItem(content: Any) {
    @Suppress("UNCHECKED_CAST")
    (content as (Any?, Any?, Any?) -> Any?).invoke(null, currentComposer, 0)
}

/** Step [step] of the request: the type and currency, the details, then the review that sends it. */
@Composable
fun OpenAccountContent(viewModel: AccountViewModel, step: Int) {
    val form = viewModel.openAccountForm
    val (title, subtitle) = when (step) {
        1 -> "Account type" to "Choose the kind of account and its currency."
        2 -> "Account details" to "Tell us how you will use the account."
        else -> "Review" to "Check your request before you send it."
    }
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item { ErrorBanner(viewModel.errorMessage, viewModel::clearError) }
        item { StepHeader(step.coerceAtMost(3), 3, localize(title), localize(subtitle)) }
        items(if (step == 1) listOf(3, 4, 5) else if (step == 2) listOf(6, 7, 8, 9, 0) else listOf(2), key = { it }) {
            FormItem(BankCardFormItems(form, it))
        }
        item {
            when (step) {
                1, 2 -> PrimaryButton("Continue", viewModel::proceed, Modifier.fillMaxWidth())
                else -> {
                    PrimaryButton("Submit request", ViewModelActions(viewModel, 10), Modifier.fillMaxWidth(), !viewModel.isBusy, R.drawable.ic_submit)
                    SecondaryButton("Edit details", viewModel::editDetails, Modifier.fillMaxWidth(), R.drawable.ic_pencil)
                }
            }
        }
    }
}

/** The customer's request and its status as the bank keeps it; without one, the way to start one. */
@Composable
fun AccountRequestContent(viewModel: AccountViewModel) {
    LaunchedEffect(viewModel) { OpenAccountRequestContinuation(viewModel, viewModel.openAccountRequestState, viewModel.errorState)(this) }
    val request = viewModel.openAccountRequestState.value
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item { ErrorBanner(viewModel.errorMessage, viewModel::clearError) }
        if (request == null) {
            item {
                BankCard {
                    Text(localize("No account opening request found."), color = AppTheme.colorPrimaryVariant)
                    PrimaryButton("Open a new account", ViewModelAction(viewModel, 23), Modifier.fillMaxWidth(), icon = R.drawable.ic_add)
                }
            }
        } else {
            reviewRequestSection(request)
            reviewInformationSection(request)
            if (request.optString("moderator_note").isNotBlank()) reviewModeratorNoteSection(request)
            // A decided request makes way for a new one.
            if (request.optString("status") != "pending") {
                item { PrimaryButton("Start a new request", ViewModelAction(viewModel, 24), Modifier.fillMaxWidth(), icon = R.drawable.ic_add) }
            }
        }
    }
}

/** The label of the form's account type, which may not be chosen yet. */
fun AccountUiUtils.accountTypeLabel(type: String?) = app.account.accountTypeLabel(type.orEmpty())

/*
 * Builds the loan screens with Compose: the list of loans and open applications, the detail of one
 * loan with its repayments, the detail of one application with the way to cancel it, and the
 * step-by-step application form. Loading runs in LaunchedEffects keyed on the view model or the
 * id, so it starts again, and the old run is cancelled, when the key changes. Per-screen state is
 * held with remember(id), so it resets for each new id. Paying an instalment fills the view
 * model's transfer form from the loan's JSON objects. Every list shares the same padding and
 * spacing.
 */
package app.account

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import S0.content

// Loans: the hosts of the loans and open applications, a loan's detail and repayment schedule
// (LoanScreenContent), the application's steps (loanApplicationStepItems) and an application's detail
// (PaymentsListBuilder).

/** The steps' titles and what each asks for. */
private val LOAN_STEPS = listOf(
    "Loan details" to "Choose the product, the amount, the term and the account the money is paid to.",
    "Employment and income" to "Tell us how you earn your income.",
    "Living costs" to "Your regular monthly costs and existing credit.",
    "Assets" to "What you own, if anything.",
    "Documents" to "Payslips, bank statements or other documents that support the application.",
    "Review and submit" to "Check the application and confirm the declaration.",
)

/** A text in the given style (ApplicationSummaryContent). */
@Composable
fun AppText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, style: TextStyle = LocalTextStyle.current) =
    Text(text, modifier, color, style = style)

/** A choice among the customer's [accounts] (the payout account): drawn, and redrawn, by the lowered AccountUiUtils.renderPaymentSchedule. */
@Composable
fun selectField(label: String, accounts: List<BankAccount>, selectedId: Long, onSelect: (Long) -> Unit) =
    AccountUiUtils.renderPaymentSchedule(label, accounts, selectedId, { onSelect(it.id) }, 0L, currentComposer, 0, 0)

/**
 * Paying an instalment: the transfer form takes the bank's servicing account (the [servicing]
 * details) as the recipient, the amount due and the instalment's payment reference, which the
 * bank matches the payment by, and the transfer's details step opens.
 */
class PrepareTransferClick(
    private val viewModel: AccountViewModel, private val servicing: JSONObject, private val instalment: JSONObject,
    private val loan: JSONObject, @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    // The payee is filled first and then the form is read back. The other fields are therefore set
    // on the form that fillTransferForm leaves in place. optString returns "" for a missing key,
    // so missing servicing details give empty strings rather than an exception.
    override fun invoke() {
        viewModel.fillTransferForm(
            Beneficiary(0, servicing.optString("recipientName"), servicing.optString("iban"), servicing.optString("bankName"), servicing.optString("bic"), "iban", "",
                "", "", ""),
        )
        val form = viewModel.transferForm
        // The instalment's own currency wins. If it has none, the loan's currency is used, and if
        // that is missing too the result is "".
        val currency = instalment.optString("currency", loan.optString("currency"))
        // This picks the first account, in list order, whose currency matches and that is not
        // disabled for transfers. For example, with accounts [GBP, EUR disabled, EUR] and currency
        // EUR, the third account is chosen. If none matches, the id is 0L.
        form.fromAccountId = viewModel.accountsState.value.firstOrNull { it.currency == currency && !isTransferDisabled(it) }?.id ?: 0L
        // A missing amount_due reaches normalizeAmount as "". A null result becomes an empty
        // amount.
        form.amount = normalizeAmount(instalment.optString("amount_due")).orEmpty()
        form.purpose.value = instalment.optString("payment_reference")
    }
}

/** An application of a list opens its detail (LoanDetailAction). */
fun LoanApplicationAction(viewModel: AccountViewModel, application: LoanApplication, kind: Int): () -> Unit =
    { LoanDetailAction(viewModel, application, kind).invoke() }

/** An application's card (LoanApplicationCardContent: [variant] 0 the detailed one, any other the compact one). */
fun LoanDetailContent(application: LoanApplication, variant: Int) = columnContent(LoanApplicationCardContent(application, variant))

/**
 * Every list on these screens uses 16dp padding and 12dp gaps between items.
 */
private val listPadding = PaddingValues(16.dp)
private val listSpacing = Arrangement.spacedBy(12.dp)

/**
 * The customer's loans (AccountItemContent 6: CardContent 3, each opening its detail, ActionRunnable 5) and their
 * applications still to be decided (AccountItemContent 7, the compact card), with the way to apply
 * (StartLoanFlowCoroutine), to load them again (RefreshLoansCoroutine) and to the archive.
 */
@Composable
fun LoanListContent(viewModel: AccountViewModel) {
    val loans = viewModel.loansState.value
    // As it shows, the loans load (RetryCoroutine: the base URL and the brand again first).
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(viewModel, block = RetryCoroutine(viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    val applications = viewModel.loanApplicationsState.value
    @Suppress("UNCHECKED_CAST")
    val start = { job: Any -> viewModel.viewModelScope.launch(block = job as suspend CoroutineScope.() -> Unit); Unit }
    LazyColumn(Modifier.fillMaxSize(), contentPadding = listPadding, verticalArrangement = listSpacing) {
        item { ErrorBanner(viewModel.errorMessage, viewModel::clearError) }
        item { SectionHeader(localize("Loans"), localize("Apply")) { start(StartLoanFlowCoroutine(viewModel, null)) } }
        // The empty card shows only when no load is busy, so a load in progress does not show the
        // "no loans" message.
        if (loans.isEmpty() && !viewModel.isBusy) item { EmptyCard(localize("You have no loans yet."), null, R.drawable.ic_savings) }
        // The keys come from ValueMapper(13). A null key throws at !!, and LazyColumn rejects two
        // items with the same key.
        items(loans.size, key = { app.camera.ValueMapper(13)(loans[it])!! }) { AccountItemContent(6, viewModel, loans)(this, it) }
        if (applications.isNotEmpty()) item(content = ContentSlots.applicationsHeader)
        items(applications.size, key = { app.camera.ValueMapper(14)(applications[it])!! }) {
            AccountItemContent(7, viewModel, applications)(this, it)
        }
        item {
            Row {
                TextButton(viewModel::openCreditArchive, Modifier.weight(1f)) { ContentSlots.openArchiveButton.invoke(this, currentComposer, 0) }
                TextButton({ start(RefreshLoansCoroutine(viewModel, null)) }) { Text(localize("Refresh")) }
            }
        }
    }
}

/** A loan (LoanDetailLoader loads it): LoanScreenContent lists its card, the next repayment, where to pay and the schedule. */
@Composable
fun LoanDetailScreen(viewModel: AccountViewModel, id: Long) {
    // remember(id) starts with fresh holders whenever the id changes, so a new loan does not show
    // the previous loan's data or error.
    val data = remember(id) { mutableStateOf<JSONObject?>(null) }
    val error = remember(id) { mutableStateOf<String?>(null) }
    // A change of id restarts the load and cancels the one still running for the old id.
    LaunchedEffect(id) { LoanDetailLoader(viewModel, id, data, error).load() }
    LazyColumn(Modifier.fillMaxSize(), contentPadding = listPadding, verticalArrangement = listSpacing, content = LoanScreenContent(viewModel, data.value, id, error))
}

/** One instalment of the schedule: its number, due date, amount and status. */
@Composable
internal fun ColumnScope.repaymentRow(repayment: JSONObject, loan: JSONObject) {
    Row {
        // A missing installment_no reads as 0.
        Text("${localize("Instalment")} ${repayment.optInt("installment_no")}", Modifier.weight(1f), color = AppTheme.colorPrimary,
            style = MaterialTheme.typography.titleSmall)
        StatusBadge(repayment.optString("status", "due"))
    }
    InfoRow(localize("Due date"), formatDate(repayment.optString("due_date")))
    // The currency falls back from the repayment to the loan and then to "GBP". With org.json, a
    // missing amount_due reads as NaN.
    InfoRow(localize("Amount"), formatMoney(repayment.optString("currency", loan.optString("currency", "GBP")), repayment.optDouble("amount_due")))
}

/**
 * An application, kept fresh while it shows (PollingCoroutine): PaymentsListBuilder lists its
 * card with the way to cancel it, the affordability and assets given, and its documents.
 */
@Composable
fun LoanApplicationScreen(viewModel: AccountViewModel, id: Long) {
    LaunchedEffect(id) { PollingCoroutine(id, viewModel).run() }
    // The view model holds one application. It is shown only if its id equals this screen's id, so
    // another application held there is ignored.
    val application = viewModel.loanApplicationState.value?.takeIf { it.optLong("id") == id }
    // If there is no application or it has no documents, the list is empty rather than null.
    val documents = application?.optJSONArray("documents")?.toJsonObjectList().orEmpty()
    // The flag starts false. The confirm dialog shows only while it equals true.
    val cancelling = remember(id) { mutableStateOf<Any?>(false) }
    @Suppress("UNCHECKED_CAST")
    val downloading = remember(id) { mutableStateOf<Int?>(null) } as MutableState<Any?>
    @Suppress("UNCHECKED_CAST")
    val error = viewModel.loanApplicationErrorState as MutableState<Any?>
    LazyColumn(Modifier.fillMaxSize(), contentPadding = listPadding, verticalArrangement = listSpacing, content = PaymentsListBuilder(
        application, documents, error, id, cancelling, viewModel, rememberCoroutineScope(), LocalContext.current, downloading,
    ))
}

/**
 * Step [step] of the application (LoanStart is its first), as loanApplicationStepItems lists it: its
 * head (ItemAndBoxContent), the form's items of the step and the way on.
 */
@Composable
fun LoanApplyContent(viewModel: AccountViewModel, step: Int) {
    val form = viewModel.loanApplyForm
    // The picker lets the user choose several documents. What it returns is handed to
    // FormInputHandler together with the form.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments(), FormInputHandler(form, 0))
    LazyColumn(Modifier.fillMaxSize(), contentPadding = listPadding, verticalArrangement = listSpacing) {
        // The titles and descriptions of LOAN_STEPS are split into two lists. The customer's
        // accounts become the payout choice's entries.
        loanApplicationStepItems(step, form, viewModel, LOAN_STEPS.map { it.first }, LOAN_STEPS.map { it.second }, viewModel.accountsState.value, c.h_2(picker))
    }
}

/**
 * An application's card as a lowered list item ([kind] 1, the only one; PaymentsListBuilder):
 * while it waits for a decision, the way to cancel it, which [cancelling] asks to confirm
 * (StatusComposable cancels, ContentLambda 5 keeps it).
 */
class ApplicationDetailLambda(
    private val application: JSONObject,
    private val id: Long,
    private val cancelling: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.content {
        BankCard(content = LoanDetailContent(application.toLoanApplication(), 0))
        // The cancel button appears only when the status is exactly "pending".
        if (application.optString("status") == "pending") {
            SecondaryButton(localize("Cancel application"), ValueResetAction(cancelling, 9), Modifier.fillMaxWidth())
        }
        val viewModel = viewModel()
        // Dismissing the dialog sets the flag back to false, which closes it.
        if (cancelling.value == true) {
            AlertDialog(
                { cancelling.value = false }, { LoweredContent(StatusComposable(viewModel, id, cancelling)) },
                dismissButton = { LoweredContent(ContentLambda(cancelling, 5)) },
                title = { LoweredContent(ContentSlots.cancelApplicationTitle) }, text = { LoweredContent(ContentSlots.cancelApplicationText) },
            )
        }
    }

    /** The activity's view model, which cancels the application. */
    @Composable
    private fun viewModel() = androidx.lifecycle.ViewModelProvider(LocalContext.current as androidx.lifecycle.ViewModelStoreOwner)[AccountViewModel::class.java]
}

/** The application's fields as the lists hold them. */
private fun JSONObject.toLoanApplication() = LoanApplication(
    optLong("id"), optString("public_ref"), optString("product_type"), optDouble("requested_amount"),
    if (isNull("approved_amount")) null else optDouble("approved_amount"), optString("currency"), optInt("term_months"),
    optString("purpose"), optString("status"), optString("moderator_note"), optString("created_at"),
)

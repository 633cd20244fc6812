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
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import kotlinx.coroutines.launch
import org.json.JSONObject
import S0.content

// Loans: the loans and open applications, the archive, a loan's detail and repayment schedule, the
// application's steps and an application's detail.

/** The application form under the names other files give it. */
typealias LoanFormState = TransferFormState
typealias LoanForm = TransferFormState
typealias LoanApplicationDetails = LoanApplication

/** The document picker of the application (tag 0: PDF, JPG or PNG files). */
typealias FilePickerAction = LaunchPickerAction

// The form's fields under the names that the submission reads (TransferFormState says what each holds).
fun TransferFormState.type() = loanType
val TransferFormState.requestedAmount get() = purpose
val TransferFormState.loanPurpose get() = note
fun TransferFormState.payoutAccountId() = amount
fun TransferFormState.employmentStatus() = reference
fun TransferFormState.employerName() = accountNumber
val TransferFormState.employerCountry get() = sortCode
val TransferFormState.employerCity get() = iban
fun TransferFormState.netMonthlyIncome() = beneficiary
fun TransferFormState.primaryIncomeCurrency() = currencyCode
fun TransferFormState.primaryIncomeSource() = bankName
fun TransferFormState.secondaryIncomeAmount() = payeeName
val TransferFormState.secondaryCurrency get() = currency
val TransferFormState.additionalCurrency get() = currency
fun TransferFormState.secondaryIncomeSource() = paymentRef
fun TransferFormState.monthlyExpenses() = memo
val TransferFormState.liabilities get() = extraRef
val TransferFormState.realEstate get() = extraNote
val TransferFormState.vehicles get() = extraTag
val TransferFormState.otherAssets get() = extraLabel
val TransferFormState.documents get() = validator

/**
 * What [step] of the application still needs, or null when it is complete: the loan itself (step
 * 1), then the employment and income (step 2, the employer for the employed and self-employed, the
 * source of any additional income). The other steps ask for nothing required.
 */
fun missingLoanDetails(form: TransferFormState, step: Int): String? = when (step) {
    1 -> when {
        form.type().isBlank() -> "Choose a loan product."
        (parseAmount(form.requestedAmount.value) ?: 0.0) <= 0.0 -> "Enter a valid amount."
        (form.term.value.toIntOrNull() ?: 0) <= 0 -> "Choose a term."
        form.loanPurpose.value.isBlank() -> "Choose the purpose of the loan."
        form.payoutAccountId() == 0L -> "Choose a payout account."
        else -> null
    }
    2 -> when {
        form.employmentStatus().isBlank() -> "Choose your employment status."
        (parseAmount(form.netMonthlyIncome()) ?: 0.0) <= 0.0 -> "Enter your net monthly income."
        form.primaryIncomeSource().isBlank() -> "Enter your main income source."
        form.employmentStatus() in listOf("employed", "self_employed", "director") && form.employerName().isBlank() ->
            "Enter your employer or business name."
        form.secondaryIncomeAmount().isNotBlank() && form.secondaryIncomeSource().isBlank() -> "Enter the source of the additional income."
        else -> null
    }
    else -> null
}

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

/** The payout account chosen in the application's summary: its id goes to the form ([field] 9 of the form's handlers). */
class FieldChangeHandler(private val form: TransferFormState, @Suppress("UNUSED_PARAMETER") field: Int) : (BankAccount) -> Unit {
    override fun invoke(account: BankAccount) {
        form.amount = account.id
    }
}

/** A choice among the customer's [accounts]: the one with [selectedId] shows as chosen. */
@Composable
fun selectField(label: String, accounts: List<BankAccount>, selectedId: Long, onSelect: (BankAccount) -> Unit) {
    val name = { account: BankAccount -> "${accountTypeLabel(account.type)} ${account.currency} ${maskAccountNumber(account.number)}" }
    AccountUiUtils.dropdown(localize(label), accounts.map(name), accounts.firstOrNull { it.id == selectedId }?.let(name)) { chosen ->
        onSelect(accounts.first { name(it) == chosen })
    }
}

/**
 * Paying an instalment: the transfer form takes the bank's servicing account (the [servicing]
 * details) as the recipient, the amount due and the instalment's payment reference, which the
 * bank matches the payment by, and the transfer's details step opens.
 */
class PrepareTransferClick(
    private val viewModel: AccountViewModel, private val servicing: JSONObject, private val instalment: JSONObject,
    private val loan: JSONObject, @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.fillTransferForm(
            Beneficiary(0, servicing.optString("recipientName"), servicing.optString("iban"), servicing.optString("bankName"), servicing.optString("bic"), "iban", "",
                "", "", ""),
        )
        val form = viewModel.transferForm
        val currency = instalment.optString("currency", loan.optString("currency"))
        form.fromAccountId = viewModel.accountsState.value.firstOrNull { it.currency == currency && !isTransferDisabled(it) }?.id ?: 0L
        form.amount = normalizeAmount(instalment.optString("amount_due")).orEmpty()
        form.purpose.value = instalment.optString("payment_reference")
    }
}

/** An application of a list opens its detail (LoanDetailAction). */
fun LoanApplicationAction(viewModel: AccountViewModel, application: LoanApplication, kind: Int): () -> Unit =
    { LoanDetailAction(viewModel, application, kind).invoke() }

/** An application's card: its reference and status, product, amounts and term, and when it was sent. */
fun LoanDetailContent(application: LoanApplication, @Suppress("UNUSED_PARAMETER") variant: Int): @Composable ColumnScope.() -> Unit = {
    Row {
        Text(application.publicRef.ifBlank { localize("Credit application") }, Modifier.weight(1f), color = AppTheme.colorPrimary,
            style = MaterialTheme.typography.titleMedium)
        StatusBadge(application.status)
    }
    InfoRow(localize("Product"), localize(humanize(application.productType)))
    InfoRow(localize("Requested"), formatMoney(application.currency, application.requestedAmount))
    application.approvedAmount?.let { InfoRow(localize("Approved"), formatMoney(application.currency, it)) }
    InfoRow(localize("Term"), "${application.termMonths} ${localize("months")}")
    InfoRow(localize("Purpose"), orDash(application.purpose))
    InfoRow(localize("Submitted"), formatDate(application.createdAt))
}

/** The customer's loans, their applications still to be decided, and the ways to apply and to the archive. */
@Composable
fun LoanListContent(viewModel: AccountViewModel) {
    val loans = viewModel.loansState.value
    // As it shows, the loans load (RetryCoroutine: the base URL and the brand again first).
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(viewModel, block = RetryCoroutine(viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    val applications = viewModel.loanApplicationsState.value
    val filter = remember { mutableStateOf("") }
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item { ErrorBanner(viewModel.errorMessage, viewModel::clearError) }
        item { SectionHeader(localize("Loans"), localize("Apply"), viewModel::applyForLoan) }
        if (loans.isEmpty() && !viewModel.isBusy) item { EmptyCard(localize("You have no loans yet."), null, R.drawable.ic_savings) }
        items(loans, key = { it.detailId }) { loan ->
            AccountUiUtils.BankCard(Modifier.clickable { viewModel.pushScreen(LoanDetail(loan.id)) }) { EntryCardContent(loan, filter) }
        }
        if (applications.isNotEmpty()) item { SectionHeader(localize("Credit applications")) }
        items(applications, key = { it.actionId }) {
            AccountUiUtils.ItemCard(Modifier.clickable(onClick = LoanApplicationAction(viewModel, it, 0)), LoanDetailContent(it, 0))
        }
        item { SecondaryButton(localize("Open archive"), viewModel::openCreditArchive, Modifier.fillMaxWidth(), R.drawable.ic_history) }
    }
}

/** The decided and cancelled applications (ArchiveLoader loads them as the archive opens). */
@Composable
fun LoanArchiveContent(viewModel: AccountViewModel) {
    val applications = viewModel.applicationsState.value
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item { ErrorBanner(viewModel.errorMessage, viewModel::clearError) }
        item { SectionHeader(localize("Application archive")) }
        if (applications.isEmpty() && !viewModel.isBusy) item { EmptyMessage(localize("No archived applications yet.")) }
        items(applications, key = { it.actionId }) {
            AccountUiUtils.ItemCard(Modifier.clickable(onClick = LoanApplicationAction(viewModel, it, 1)), LoanDetailContent(it, 1))
        }
    }
}

/** A loan (LoanDetailLoader): its card, the next repayment and the way to pay it, where to pay, and the schedule. */
@Composable
fun LoanDetailScreen(viewModel: AccountViewModel, id: Long) {
    val data = remember(id) { mutableStateOf<JSONObject?>(null) }
    val error = remember(id) { mutableStateOf<String?>(null) }
    LaunchedEffect(id) { LoanDetailLoader(viewModel, id, data, error).load() }
    val loan = data.value?.optJSONObject("loan") ?: JSONObject()
    val servicing = data.value?.optJSONObject("servicing") ?: JSONObject()
    val repayments = data.value?.optJSONArray("repayments")?.toJsonObjectList().orEmpty()
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item { ErrorBanner(error.value) { error.value = null } }
        if (data.value == null) return@LazyColumn
        item { LoanCardContent(loan, id, 1).Content(this) }
        data.value?.optJSONObject("nextPayable")?.let { instalment ->
            item { RepaymentCardContent(instalment, loan, viewModel, servicing, 1).invoke(this, currentComposer, 0) }
        }
        reviewRepaymentSection(servicing)
        if (repayments.isNotEmpty()) item { SectionHeader(localize("Repayment schedule")) }
        items(repayments) { repayment -> BankCard { repaymentRow(repayment, loan) } }
    }
}

/** One instalment of the schedule: its number, due date, amount and status. */
@Composable
internal fun ColumnScope.repaymentRow(repayment: JSONObject, loan: JSONObject) {
    Row {
        Text("${localize("Instalment")} ${repayment.optInt("installment_no")}", Modifier.weight(1f), color = AppTheme.colorPrimary,
            style = MaterialTheme.typography.titleSmall)
        StatusBadge(repayment.optString("status", "due"))
    }
    InfoRow(localize("Due date"), formatDate(repayment.optString("due_date")))
    InfoRow(localize("Amount"), formatMoney(repayment.optString("currency", loan.optString("currency", "GBP")), repayment.optDouble("amount_due")))
}

/**
 * An application (LoanStatusPoller keeps it fresh while it shows): what was asked for, the
 * affordability and assets given, the bank's note, the documents and, while it waits for a
 * decision, the way to cancel it.
 */
@Composable
fun LoanApplicationScreen(viewModel: AccountViewModel, id: Long) {
    LaunchedEffect(id) { LoanStatusPoller(id, viewModel).poll(this) }
    val application = viewModel.loanApplicationState.value?.takeIf { it.optLong("id") == id }
    val documents = application?.optJSONArray("documents")?.toJsonObjectList().orEmpty()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val downloading = remember(id) { mutableStateOf<Int?>(null) }
    val error = viewModel.loanApplicationErrorState
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item {
            ErrorBanner(viewModel.errorMessage, viewModel::clearError)
            ErrorBanner(error.value) { error.value = null }
        }
        if (application == null) return@LazyColumn
        item { BankCard(content = LoanDetailContent(application.toLoanApplication(), 0)) }
        reviewAffordabilitySection(application)
        reviewAssetsSection(application)
        if (application.optString("moderator_note").isNotBlank()) reviewModeratorNoteSection(application)
        if (documents.isNotEmpty()) item { SectionHeader(localize("Documents")) }
        items(documents.size) { DocumentItemContent(documents, viewModel, id, scope, context, downloading, error, it) }
        if (application.optString("status") == "pending") item {
            SecondaryButton(localize("Cancel application"), { viewModel.viewModelScope.launch { cancelApplication(viewModel, id) } }, Modifier.fillMaxWidth())
        }
    }
}

/** The application's fields as the lists hold them. */
private fun JSONObject.toLoanApplication() = LoanApplication(
    optLong("id"), optString("public_ref"), optString("product_type"), optDouble("requested_amount"),
    if (isNull("approved_amount")) null else optDouble("approved_amount"), optString("currency"), optInt("term_months"),
    optString("purpose"), optString("status"), optString("moderator_note"), optString("created_at"),
)

/**
 * Step [step] of the application (LoanStart is its first): the form's items of the step
 * (loanForm), the documents at step 5 and the summary at step 6, where the declaration lets the
 * application be sent.
 */
@Composable
fun LoanApplyContent(viewModel: AccountViewModel, step: Int) {
    val form = viewModel.loanApplyForm
    val summary = remember(form, viewModel.accountsState.value) { ApplicationSummaryContent(step, form, viewModel.accountsState.value) }
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris: List<Uri> -> form.documents.addAll(uris) }
    val (title, hint) = LOAN_STEPS[step.coerceIn(1, 6) - 1]
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item {
            ErrorBanner(viewModel.errorMessage, viewModel::clearError)
            StepHeader(step, 6, localize(title), localize(hint))
        }
        if (step == 6) item { with(summary) { ApplicationSummaryItem() } }
        loanForm(form, step, viewModel)
        if (step == 5) documentItems(form, c.h_2(picker))
        if (step in 2..5) item { with(LoanReviewButtonHost(viewModel, !viewModel.isBusy, 1)) { Content() } }
        if (step == 6) item {
            PrimaryButton(localize("Submit application"), ViewModelActions(viewModel, 5), Modifier.fillMaxWidth(), form.agreed.value && !viewModel.isBusy, R.drawable.ic_send)
        }
    }
}

/** The documents step: the picker's card, the files picked and the way to start again. */
private fun LazyListScope.documentItems(form: TransferFormState, picker: c.h_2<Array<String>, List<Uri>>) {
    item { DocumentsSectionContent(picker, 1).invoke(this, currentComposer, 0) }
    itemsIndexed(form.documents.toList()) { index, uri -> UploadItemRow(index, uri, form) }
    if (form.documents.isNotEmpty()) item { LoanFormItems(form, 13) }
}

/** An application's card as a lowered list item ([kind] 1, the only one; PaymentsListBuilder). */
class ApplicationDetailLambda(
    private val application: JSONObject,
    @Suppress("UNUSED_PARAMETER") id: Long,
    @Suppress("UNUSED_PARAMETER") state: androidx.compose.runtime.MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (androidx.compose.foundation.lazy.LazyItemScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int) =
        composer.content { BankCard(content = LoanDetailContent(application.toLoanApplication(), 0)) }
}

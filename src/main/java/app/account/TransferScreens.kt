/*
 * Draws the money-transfer screens in Compose: a four-step wizard over the view model's shared
 * transfer form, the app-code check, the server's answer, past transfers with their detail, and
 * the saved beneficiaries with their form. Screens read view-model state and start loads in
 * LaunchedEffect blocks, keyed so that each runs once per key. List screens give LazyColumn item
 * classes that implement the composable function types and draw with the composer they receive.
 * Rows don't open a transfer or beneficiary themselves: they set a shared opened state, and the
 * screen's effect reads it and clears it.
 */
package app.account

import S0.content
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode

// The transfer wizard, the transfer list and detail, the transfer result and the beneficiaries,
// with the list items that TransferListContent and TransactionItem hand the composer to.

/** The saving of a beneficiary that SubmitTransferAction starts. */
internal fun SubmitTransferCoroutine(viewModel: AccountViewModel, beneficiary: Beneficiary): suspend CoroutineScope.() -> Unit =
    { saveBeneficiary(viewModel, beneficiary) }

/** Removes the beneficiary [id] once the customer confirmed it. */
suspend fun deleteBeneficiary(id: Long, viewModel: AccountViewModel) = removeBeneficiary(viewModel, id)

/**
 * Display titles by transfer type. A type with no entry, such as conversion, falls back to
 * humanize in the summary and detail, and to the raw kind in a beneficiary row.
 */
private val TRANSFER_TITLES = mapOf("internal" to "Internal transfer", "iban" to "SEPA transfer", "swift" to "SWIFT transfer", "wire" to "US Wire transfer")

/**
 * Builds the label from the account type's label, then " account · ", then the number as
 * maskAccountNumber returns it.
 */
private fun accountLabel(account: BankAccount) = accountTypeLabel(account.type) + " account · " + maskAccountNumber(account.accountNumber)

/**
 * Only internal, IBAN and conversion transfers have their own icon; swift, wire and any other type
 * share the generic transfer icon.
 */
private fun transferIcon(type: String) = when (type) {
    "internal" -> R.drawable.ic_internal
    "iban" -> R.drawable.ic_iban
    "conversion" -> R.drawable.ic_conversion
    else -> R.drawable.ic_transfer
}

/**
 * Localizes the label before handing it to PrimaryButton, so callers pass the untranslated text.
 */
@Composable
internal fun ConfirmButton(label: String, onClick: () -> Any?, modifier: Modifier, enabled: Boolean, icon: Int) =
    PrimaryButton(localize(label), onClick, modifier, enabled, icon)

/** A field for the 6-digit app code, with the number keyboard. */
@Composable
internal fun AppCodeField(value: String, onValueChange: (String) -> Any?, label: String, visualTransformation: VisualTransformation = VisualTransformation.None) =
    FormTextField(
        value, onValueChange, localize(label), visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
    )

// ---- The wizard: TransferListContent builds each step from these items.

/**
 * A new transfer, step [step] of four: the type, the accounts and recipient, the amount, the
 * review. Confirming the review asks for the app code, which authorises the transfer on this
 * device before it is sent.
 */
@Composable
fun TransferContent(viewModel: AccountViewModel, step: Int) {
    // The form lives on the view model rather than in composition, so values typed on one step are
    // still there on the next.
    val form = viewModel.transferForm
    // Keyed on the step: moving to another step creates a fresh false state, so the code check
    // never stays open over a different step.
    val confirming = remember(step) { mutableStateOf(false) }
    // A step pushed without loading its screen data (a new transfer from an account, a beneficiary) still gets the fees,
    // and the accounts when no dashboard is loaded yet (EnsureLoadedJob).
    if (viewModel.feeRulesState.value.isEmpty()) LaunchedEffect(viewModel) { TransferTariffsLoader(viewModel).load() }
    // Keyed only on the view model, so step changes and recompositions within this composition
    // don't start the job again.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(viewModel, block = EnsureLoadedJob(viewModel, null) as suspend CoroutineScope.() -> Unit)
    // The details step of a transfer to another bank starts from the accounts as they are now (InternalAccountCheckLambda 2).
    if (step == 2) LaunchedEffect(form.type) { InternalAccountCheckLambda(2, viewModel)() }
    // Only the details step looks up a recipient's bank. The key is the normalised value when it
    // is complete and null otherwise. For example, spaces are stripped from an IBAN, which counts
    // once it has 15 to 34 characters; a routing number keeps only its digits and needs exactly 9;
    // a SWIFT code needs 8 or 11 characters.
    if (step == 2) {
        // A complete IBAN, routing number or SWIFT code has its bank looked up (once per value), once typing pauses (DelayedRefresh).
        val key = when (form.type) {
            "iban" -> form.recipientIban.replace(" ", "").takeIf { it.length in 15 until 35 }
            "wire" -> form.recipientRoutingNumber.filter { it.isDigit() }.takeIf { it.length == 9 }
            "swift" -> form.recipientSwiftBic.replace(" ", "").takeIf { it.length == 8 || it.length == 11 }
            else -> null
        }
        // Each new key restarts the effect and cancels the one still waiting. Keystrokes that keep
        // the key null, or retyping the same value, don't restart it, and an internal or unknown
        // type always keys null.
        LaunchedEffect(key) { DelayedRefresh(step, key != null, viewModel)(this) }
    }
    if (confirming.value) {
        TransferCodeStep(viewModel, confirming)
    } else {
        // TransferListContent picks the items for the step from the form, the loaded accounts and
        // the view model, and gets confirming so the review can open the code step.
        LazyColumn(
            Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp),
            content = TransferListContent(step, form, viewModel.accountsState.value, viewModel, confirming),
        )
    }
}

/**
 * Its code and error states are remembered inside this step, which leaves composition when
 * confirming turns false, so they start empty each time the step opens.
 */
@Composable
private fun TransferCodeStep(viewModel: AccountViewModel, confirming: MutableState<Boolean>) {
    val code = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        ErrorBanner(viewModel.errorMessage, viewModel::clearError)
        BankCard {
            Text(localize("Authorise transfer"), color = AppTheme.colorPrimary, style = MaterialTheme.typography.titleLarge)
            TransferCodeContent(code, error, 1)(currentComposer, 0)
            // Verify stays disabled until exactly six characters are typed and while the view
            // model is busy. verifyCode receives the code, the error state to report into, and
            // submitTransfer.
            PrimaryButton(
                localize("Verify"), { viewModel.verifyCode(code.value, error, viewModel::submitTransfer) }, Modifier.fillMaxWidth(),
                code.value.length == 6 && !viewModel.isBusy,
            )
            SecondaryButton(localize("Back to review"), ValueResetAction(confirming, 8), Modifier.fillMaxWidth())
        }
    }
}

/** One transfer type of the first step: its card, selected when the form has that type. */
internal class TransferListItem(kind: Int, private val options: List<Pair<String, Triple<String, String, Int>>>, private val form: FormState) :
    (LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * Each option pairs a form type with its title, subtitle and icon. Tapping a card writes its
     * type into the shared form, which marks that card selected on the next composition.
     */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composer.content {
        val (type, text) = options[index]
        AccountUiUtils.optionCard(localize(text.first), localize(text.second), text.third, form.type == type, { form.type = type })
    }
}

/**
 * A section of the wizard: the first step's Continue (kind 5), the accounts to send from (6), the
 * destination accounts of an internal transfer (7) and the saved beneficiaries of the type (8).
 */
internal class TransferSectionItem private constructor(
    private val kind: Int,
    private val viewModel: AccountViewModel?,
    private val form: FormState?,
    private val accounts: List<BankAccount>,
    private val beneficiaries: List<Beneficiary>,
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * Each constructor fills only what its kind draws and leaves the rest null or empty, so the
     * kind must match the constructor. Kind 5 needs the view model and form, 6 and 7 the accounts
     * and form, and any other kind the beneficiaries and view model; otherwise the non-null
     * assertions below throw.
     */
    constructor(viewModel: AccountViewModel, form: FormState, kind: Int) : this(kind, viewModel, form, emptyList(), emptyList())
    constructor(kind: Int, accounts: List<BankAccount>, form: FormState) : this(kind, null, form, accounts, emptyList())
    constructor(kind: Int, beneficiaries: List<Beneficiary>, viewModel: AccountViewModel) : this(kind, viewModel, null, emptyList(), beneficiaries)

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.content {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            when (kind) {
                // Continue stays disabled until a transfer type is chosen, that is, until the
                // form's type is not blank.
                5 -> PrimaryButton(localize("Continue"), ViewModelActions(viewModel!!, 16), Modifier.fillMaxWidth(), form!!.type.isNotBlank())
                6, 7 -> {
                    Text(localize(if (kind == 6) "From account" else "To account"), color = AppTheme.colorPrimaryVariant, style = MaterialTheme.typography.labelLarge)
                    // With no accounts the message shows and the loop below draws nothing.
                    if (accounts.isEmpty()) Text(localize("No other account in this currency."), color = AppTheme.colorPrimaryVariant)
                    val select = JBLeaveGestureSessionState(form!!, 2)
                    for (account in accounts) {
                        // Source cards show what can be transferred and destination cards their
                        // balance. A card is selected when its id is the form's from or to account
                        // id; tapping it sets that id through setSelectedId or select.
                        AccountUiUtils.optionCard(
                            accountLabel(account),
                            if (kind == 6) localize("Available to transfer") + ": " + formatMoney(account.currency, account.transferCapacity)
                            else localize("Balance") + ": " + formatMoney(account.currency, account.balance),
                            R.drawable.ic_wallet, account.id == if (kind == 6) form.fromAccountId else form.toAccountId,
                            { if (kind == 6) form.setSelectedId(account.id) else select(account.id) },
                        )
                    }
                }
                else -> {
                    Text(localize("Saved beneficiaries"), color = AppTheme.colorPrimaryVariant, style = MaterialTheme.typography.labelLarge)
                    // Replaces this constructor's null form with the view model's transfer form,
                    // which the selection check below reads.
                    val form = viewModel!!.transferForm
                    for (beneficiary in beneficiaries) {
                        AccountUiUtils.optionCard(
                            beneficiary.name, maskAccountNumber(beneficiary.identifier), R.drawable.ic_beneficiaries,
                            beneficiary.name == form.recipientName && beneficiary.identifier in listOf(form.recipientIban, form.recipientAccountNumber),
                            { viewModel.selectBeneficiary(beneficiary) },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Field [field] of the transfer form (AmountFormatter(form, field)): 11 the recipient; 12 the
 * IBAN, 0 and 1 the bank and BIC of an IBAN payment; 2 to 7 the account number, routing number,
 * SWIFT code, bank, recipient's and bank's address of a wire or SWIFT payment; 8 keeping the
 * recipient as a beneficiary; 9 the amount and 10 the purpose.
 */
internal class TransferFieldItem(private val form: FormState, private val field: Int) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.content {
        // The lookup text shows only while the form is loading. It goes to the IBAN and routing
        // fields, and to the SWIFT field only for a SWIFT transfer.
        val lookup = if (form.loading.value) localize("Looking up the bank…") else null
        when (field) {
            // The InputChangeHandler type is not always the field number. The recipient name
            // passes 8, the IBAN 10 and the purpose 9, while fields 0 to 7 keep their own numbers.
            11 -> RecipientField(8, form.recipientName, "Recipient name")
            12 -> RecipientField(10, form.recipientIban, "IBAN", lookup)
            0 -> RecipientField(0, form.recipientBankName, "Bank name (optional)")
            // The BIC and the recipient address are state objects on the form, so their current
            // value is read here; the other fields are plain properties.
            1 -> RecipientField(1, form.recipientBic.value, "BIC / SWIFT (optional)")
            2 -> RecipientField(2, form.recipientAccountNumber, "Account number")
            3 -> RecipientField(3, form.recipientRoutingNumber, "ABA routing number", lookup, KeyboardOptions(keyboardType = KeyboardType.Number))
            4 -> RecipientField(4, form.recipientSwiftBic, if (form.type == "swift") "SWIFT / BIC" else "SWIFT / BIC (optional)", lookup.takeIf { form.type == "swift" })
            5 -> RecipientField(5, form.recipientBankName, "Bank name")
            6 -> RecipientField(6, form.recipientAddress.value, "Recipient address (optional)")
            7 -> RecipientField(7, form.recipientBankAddress, "Bank address (optional)")
            // The checkbox has no handler of its own. The whole row is clickable and passes the
            // flipped flag to the form, so tapping either the box or the text toggles it.
            8 -> {
                val check = JBLeaveGestureSessionState(form, 0)
                Row(Modifier.fillMaxWidth().clickable { check(!form.saveBeneficiary) }, verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(form.saveBeneficiary, null)
                    Text(localize("Save as beneficiary"))
                }
            }
            // The amount writes straight through its own handler instead of RecipientField. Its
            // visual transformation is remembered, so the field keeps one instance across
            // recompositions.
            9 -> FormTextField(
                form.amount, JBLeaveGestureSessionState(form, 1), localize("Amount"), visualTransformation = remember { AmountVisualTransformation() },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            )
            else -> RecipientField(9, form.purpose.value, "Payment purpose")
        }
    }

    /** A text field of the form: it shows what is typed, and InputChangeHandler [type] hands it on to the form as the field needs it. */
    @Composable
    private fun RecipientField(type: Int, value: String, label: String, supportingText: String? = null, keyboardOptions: KeyboardOptions = KeyboardOptions.Default) {
        // Keyed on the form's value. When that value changes from elsewhere, for example by
        // choosing a beneficiary, the field restarts from it; otherwise the local state holds what
        // is typed.
        val typed = remember(value) { mutableStateOf(value) }
        FormTextField(typed.value, InputChangeHandler(form, typed, type), localize(label), supportingText = supportingText, keyboardOptions = keyboardOptions)
    }
}

/** The account the amount step sends from, with what it can send. */
internal class BankAccountItem(private val account: BankAccount?, kind: Int) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.content {
        BankCard {
            // A null account means no source is chosen yet, so the card points back to the
            // previous step instead.
            if (account == null) {
                Text(localize("Choose the account to send from on the previous step."), color = AppTheme.colorPrimaryVariant)
            } else {
                InfoRow(localize("From"), accountLabel(account))
                InfoRow(localize("Available to transfer"), formatMoney(account.currency, account.transferCapacity))
            }
        }
    }
}

/** The most the source can send with its fee, and the button that takes it as the amount. */
internal class MaxAmountItem(private val form: FormState, private val maximum: Double, private val account: BankAccount, kind: Int) :
    (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.content {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(localize("Maximum with fee") + ": " + formatMoney(account.currency, maximum), Modifier.weight(1f), color = AppTheme.colorPrimaryVariant)
            // The maximum is rounded half up to two places and written without an exponent:
            // 123.456 becomes "123.46" and 1.0E7 becomes "10000000.00". BigDecimal.valueOf goes
            // through the double's shortest text, so 0.1 becomes "0.10".
            TextButton({ form.amount = BigDecimal.valueOf(maximum).setScale(2, RoundingMode.HALF_UP).toPlainString() }) { Text(localize("Use maximum")) }
        }
    }
}

/** The review's summary card (TransferConfirmation). */
@Composable
internal fun TransferSummaryCard(form: FormState, source: BankAccount?, destination: BankAccount?, amount: Double, fee: Double, total: Double, available: Double) {
    // For an internal transfer the recipient is the destination account's label, or a dash while
    // none is chosen. For other types it is the typed recipient name.
    val recipient = if (form.type == "internal") destination?.let(::accountLabel) ?: "—" else form.recipientName
    val title = TRANSFER_TITLES[form.type] ?: humanize(form.type)
    // TransferConfirmation is an object with the column-content invoke, so columnContent adapts it
    // into the card's content lambda.
    BankCard(content = columnContent(TransferConfirmation(source, form, fee, total, title, amount, recipient, available)))
}

/** The notices of the wizard's steps (the blocks TransferListContent takes from its StyleTokens). */
internal object TransferNotices {
    /**
     * Each notice is a lazy-item block built once. Only the error notices use the error colour;
     * the rest use the primary variant.
     */
    private fun notice(text: String, error: Boolean): @Composable LazyItemScope.() -> Unit = {
        Text(localize(text), color = if (error) AppTheme.colorError else AppTheme.colorPrimaryVariant, style = MaterialTheme.typography.bodySmall)
    }

    val amountFieldsFooter = notice("Availability and account restrictions are checked again by the server before submission.", false)
    val capacityExceededNotice = notice("The amount exceeds the available transfer capacity of the source account.", true)
    val feeUnavailableNotice = notice("Transfer tariffs are being loaded. Please wait.", false)
    val sourceRestrictedNotice = notice("Outgoing operations are currently restricted on the selected account.", true)
    /**
     * The same block as sourceRestrictedNotice, so both restrictions show one text, and changing
     * it changes both.
     */
    val accountRestrictedNotice = sourceRestrictedNotice
    val insufficientCapacityNotice =
        notice("The amount and transfer fee exceed the current transfer capacity after pending holds and the approved overdraft limit.", true)
    val negativeBalanceNotice = notice("This transfer will use part of the approved overdraft limit.", false)
    val reviewFooter = notice("You will confirm this operation with your 6-digit app code.", false)
}

// ---- The result, the transfers and their detail.

/** What the server answered to the transfer sent. */
@Composable
internal fun TransferResultContent(viewModel: AccountViewModel) {
    // A null result leaves only the icon and the title. Otherwise each field is read with a
    // fallback: an empty currency, and 0.0 for a missing amount or fee.
    val result = viewModel.transferResult.value
    val currency = result?.optString("currency").orEmpty()
    Column(
        Modifier.fillMaxSize().background(AppTheme.colorBackground).statusBarsPadding().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        BankCard {
            IconBadge(R.drawable.ic_check_circle)
            Text(localize("Transfer sent"), color = AppTheme.colorPrimary, style = MaterialTheme.typography.headlineMedium)
            if (result != null) {
                Text(result.optString("message"), color = AppTheme.colorPrimaryVariant)
                InfoRow(localize("Reference"), result.optString("reference"))
                InfoRow(localize("Amount"), formatMoney(currency, result.optDouble("amount", 0.0)))
                InfoRow(localize("Transfer fee"), formatMoney(currency, result.optDouble("fee", 0.0)))
                InfoRow(localize("Status"), humanize(result.optString("status")))
            }
        }
        PrimaryButton(localize("View transfers"), { viewModel.loadScreenData(Screen.Transfers) }, Modifier.fillMaxWidth())
        SecondaryButton(localize("Done"), { viewModel.loadScreenData(Screen.Home) }, Modifier.fillMaxWidth())
    }
}

/** The customer's transfers; a transfer's row repeats it, its Details open it. */
@Composable
fun TransfersContent(viewModel: AccountViewModel) {
    // Null means not loaded yet and shows Loading…, and an empty list means no transfers. Only a
    // non-empty list gets rows.
    val transfers = viewModel.transfersState.value
    // As it shows, the transfers load (LoadTransfersJob).
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(viewModel, block = LoadTransfersJob(viewModel, null) as suspend CoroutineScope.() -> Unit)
    // Rows set this state instead of opening a transfer themselves. The effect clears it before
    // opening, because setting a state to an equal value changes nothing. Without the reset,
    // tapping the same transfer's Details twice would not restart the effect.
    val opened = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(opened.value) {
        (opened.value as? TransferItem)?.let {
            opened.value = null
            viewModel.openTransferDetail(it)
        }
    }
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The error, the "Send money" card and the "Recent transfers" header are AccountItems 5, 7 and 8.
        for (kind in listOf(5, 7, 8)) item { AccountItems(viewModel, kind).render() }
        when {
            transfers == null -> item { EmptyCard(localize("Loading…")) }
            transfers.isEmpty() -> item { EmptyCard(localize("No recent outgoing transfers."), null, R.drawable.ic_transfer) }
            else -> items(transfers.size, itemContent = a1.d_2(-632812321, TransactionItem(transfers, viewModel, opened, 1), true))
        }
    }
}

/** A transfer's row (TransactionItem): the recipient, type and reference, the amount and its status, and its Details. */
internal class TransactionRowContent(
    private val type: String,
    private val transfer: TransferItem,
    private val reviewActive: Boolean,
    private val name: String,
    private val typeLabel: String,
    private val opened: MutableState<Any?>,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composer.content {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconBadge(transferIcon(type))
            Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
                Text(name, color = AppTheme.colorPrimary, style = MaterialTheme.typography.titleMedium)
                Text(typeLabel + " · " + transfer.reference, color = AppTheme.colorPrimaryVariant, style = MaterialTheme.typography.bodySmall)
            }
            Column(horizontalAlignment = Alignment.End) {
                // The text is always a typographic minus followed by the absolute amount, so a
                // transfer stored as -50 or as 50 shows the same.
                Text("\u2212" + formatMoney(transfer.currency, Math.abs(transfer.amount)), style = MaterialTheme.typography.titleMedium)
                // An active review replaces the server status with "in review". StatusBadge draws
                // that in the waiting colour, since it is in neither of its lists.
                StatusBadge(if (reviewActive) "in review" else transfer.status)
            }
        }
        // Only sets the list's shared opened state; TransfersContent's effect does the opening.
        TextButton({ opened.value = transfer }) { Text(localize("Details")) }
    }
}

/** The transfer opened from the list (TransferDetailsContent), and its repetition. */
@Composable
fun TransferDetailContent(viewModel: AccountViewModel) {
    // With no transfer selected, the screen is only the empty card; return ends the composable
    // right after drawing it.
    val transfer = viewModel.selectedTransferState.value ?: return EmptyCard(localize("Nothing to show here yet."))
    // The app names no endpoint that cancels a transfer, so none is offered.
    val cancelled = remember { mutableStateOf<TransferItem?>(null) }
    val title = TRANSFER_TITLES[transfer.type] ?: humanize(transfer.type)
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        BankCard {
            // TransferDetailsContent draws its rows inside this card with reviewActive false, so
            // the real status shows, along with the masked recipient account.
            with(TransferDetailsContent(transfer.type, transfer, false, title, maskAccountNumber(transfer.recipientAccount), cancelled)) { Content() }
            InfoRow(localize("Date"), formatDate(transfer.createdAt))
        }
        PrimaryButton(localize("Repeat transfer"), { viewModel.fillTransferForm(transfer) }, Modifier.fillMaxWidth(), icon = R.drawable.ic_send)
    }
}

// ---- Beneficiaries.

/**
 * The saved beneficiaries: the removal to confirm, over ReviewScreenLambda's list (the messages and
 * the card that adds one, the search and the type filter once one is saved, the empty states and a
 * row each: send money, edit or remove).
 */
@Composable
fun BeneficiariesContent(viewModel: AccountViewModel) {
    // The search text and type filter are remembered only while this screen stays in composition,
    // so they reset when it leaves.
    val query = remember { mutableStateOf("") }
    val opened = remember { mutableStateOf<Any?>(null) }
    // The same pattern as TransfersContent: a row sets opened, and the effect clears it before
    // acting, so the same beneficiary can be chosen again.
    LaunchedEffect(opened.value) {
        (opened.value as? Beneficiary)?.let {
            opened.value = null
            TransferSubmitAction(viewModel, it, 1).invoke()
        }
    }
    val type = remember { mutableStateOf("all") }
    val saved = viewModel.savedBeneficiaries
    val text = query.value.trim()
    // The query is trimmed and matched, ignoring case, against the name, identifier and bank name;
    // for example, " BANK " keeps a beneficiary whose bank name contains "bank". The filter "all"
    // keeps every kind, and an empty query keeps every row.
    val shown = saved.filter { b ->
        (type.value == "all" || b.type == type.value) && (text.isEmpty() || listOf(b.name, b.identifier, b.bankName).any { it.contains(text, ignoreCase = true) })
    }
    // A beneficiary waiting for removal puts the confirmation card at the top, above the rest of
    // the list.
    val removing = viewModel.beneficiaryToDelete.value
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        if (removing != null) {
            item {
                BankCard {
                    Text(localize("Remove beneficiary?"), color = AppTheme.colorPrimary, style = MaterialTheme.typography.titleMedium)
                    Text(removing.name + " · " + maskAccountNumber(removing.identifier), color = AppTheme.colorPrimaryVariant)
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        ScreenContentLambda(viewModel, removing, viewModel.beneficiaryToDelete, 0)(currentComposer, 0)
                        SecondaryButton(localize("Cancel"), ValueResetAction(viewModel.beneficiaryToDelete, 7), Modifier.weight(1f))
                    }
                }
            }
        }
        // The list is ReviewScreenLambda's: the messages, the card, the search and type filter, the beneficiaries they keep.
        ReviewScreenLambda(viewModel, ArrayList(shown), query, type, opened)(this)
    }
}

/** A saved beneficiary's row (TransactionItem), drawn by its restart lambda (BoundFunction2 0). */
internal fun Composer.beneficiaryItem(beneficiary: Beneficiary, onEdit: () -> Unit, delete: () -> Unit, onOpen: () -> Unit) =
    BoundFunction2(beneficiary, onEdit, delete, onOpen, 0, 0).invoke(this, 0)

/** A saved beneficiary's row: send money to them, open them to edit, or remove them. */
internal fun Composer.beneficiaryItemBody(beneficiary: Beneficiary, onEdit: () -> Unit, delete: () -> Unit, onOpen: () -> Unit) = content {
    ContentCard {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Only the iban kind gets the SEPA icon; every other kind gets the SWIFT one.
            IconBadge(if (beneficiary.kind == "iban") R.drawable.ic_sepa else R.drawable.ic_swift)
            Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
                Text(beneficiary.name, color = AppTheme.colorPrimary, style = MaterialTheme.typography.titleMedium)
                Text(
                    localize(TRANSFER_TITLES[beneficiary.kind] ?: beneficiary.kind) + " · " + maskAccountNumber(beneficiary.identifier),
                    color = AppTheme.colorPrimaryVariant, style = MaterialTheme.typography.bodySmall,
                )
                if (beneficiary.bankName.isNotBlank()) Text(beneficiary.bankName, color = AppTheme.colorPrimaryVariant, style = MaterialTheme.typography.bodySmall)
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            PrimaryButton(localize("Send money"), onEdit, Modifier.weight(1f))
            SecondaryButton(localize("Edit"), onOpen, Modifier.weight(1f))
            SecondaryButton(localize("Remove"), delete, Modifier.weight(1f))
        }
    }
}

/**
 * A new beneficiary ([id] null) or the saved one to edit: the list loads when the one to edit is not
 * in it yet (DuplicateCheckCoroutine), the fields take its values once (ApplicationFormSync), and
 * PageListRenderer draws the form.
 */
@Composable
fun BeneficiaryFormList(viewModel: AccountViewModel, id: Long?) {
    // Null for a new beneficiary, and also while the one to edit is not yet in the loaded list.
    // The sync effect below is keyed on it, so it runs again once the beneficiary appears.
    val beneficiary = viewModel.savedBeneficiaries.firstOrNull { it.id == id }
    // Remembered per id, so opening another beneficiary allows one more prefill.
    val prefilled = remember(id) { mutableStateOf(false) }
    // Nine states kept per id. The first is the kind and starts as iban; the rest start empty, in
    // the order destructured below. The ninth, the SWIFT code, is taken by index.
    val fields = remember(id) { List(9) { mutableStateOf(if (it == 0) "iban" else "") } }
    // Destructuring past five entries relies on the component6 to component8 extensions at the end
    // of this file.
    val (kind, name, identifier, bankName, bic, address, bankAddress, routing) = fields
    val swift = fields[8]
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(id, block = DuplicateCheckCoroutine(id, viewModel, null) as suspend CoroutineScope.() -> Unit)
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(
        id, beneficiary,
        block = ApplicationFormSync(beneficiary, id, prefilled, kind, name, identifier, bankName, bic, address, bankAddress, routing, swift, null)
            as suspend CoroutineScope.() -> Unit,
    )
    // The form gets both the states and values read at this point: the identifier text, the BIC
    // for an IBAN beneficiary or the SWIFT code otherwise, and whether the view model is idle.
    LazyColumn(
        Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp),
        content = PageListRenderer(
            viewModel, id, kind, name, identifier, bankName, bic, routing, swift, address, bankAddress, identifier.value,
            if (kind.value == "iban") bic.value else swift.value, !viewModel.isBusy,
        ),
    )
}

/**
 * The standard library destructures lists only up to five values. These three add the sixth to
 * eighth for the field states above, each a plain index read.
 */
private operator fun <T> List<T>.component6() = this[5]
private operator fun <T> List<T>.component7() = this[6]
private operator fun <T> List<T>.component8() = this[7]

/*
 * Holds the transfer form as Compose snapshot state, so a screen that reads a field recomposes
 * when that field changes. updateText is the only write here that checks its input. Several
 * aliases share one backing state, so writing through one name changes every other name on it.
 */
package app.account

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The transfer form: its type (internal, iban, wire or swift), the source and destination
 * accounts, the amount and purpose, the recipient and their bank, and the bank look-ups made for
 * it. A new one is empty. The files name the form and its fields in several ways; those names
 * follow the fields.
 */
class FormState {
    /**
     * Kept as a state object so that internalName can delegate to the same value as type.
     */
    val typeState = mutableStateOf("")
    var type: String by typeState
    var fromAccountId: Long by mutableStateOf(0L)

    /** The destination of an internal transfer. */
    val pendingId = mutableStateOf(0L)
    /**
     * toAccountId and destinationAccountId both read and write this state.
     */
    var toAccountId: Long by pendingId

    /** The amount as typed, without grouping ("1234.5"); AmountVisualTransformation shows it as money. */
    var amount: String by mutableStateOf("")
    val purpose = mutableStateOf("")
    var recipientName: String by mutableStateOf("")
    var recipientIban: String by mutableStateOf("")
    var recipientAccountNumber: String by mutableStateOf("")
    var recipientRoutingNumber: String by mutableStateOf("")
    var recipientSwiftBic: String by mutableStateOf("")

    /** The BIC of an IBAN payment. */
    val recipientBic = mutableStateOf("")
    val recipientAddress = mutableStateOf("")
    var recipientBankName: String by mutableStateOf("")
    var recipientBankAddress: String by mutableStateOf("")

    /** Whether the server keeps the recipient as a beneficiary. */
    val checked = mutableStateOf(false)
    var saveBeneficiary: Boolean by checked

    /** The key of each bank look-up made ("sepa-iban:DE89…"): each value is looked up once, and the keys go with the transfer. */
    val bankLookupAttempts: MutableSet<String> = linkedSetOf()

    /** The key of the latest bank look-up. */
    val draft = mutableStateOf("")

    /** Set while the bank is looked up. */
    @JvmField val loading = mutableStateOf(false)

    /** The amount field's input: grouping is dropped, and only digits with one point and up to two decimals are taken. */
    fun updateText(text: String) {
        val raw = stripFormatting(text)
        // Rejected text leaves amount unchanged. "1,234.56" is stored as "1234.56", while "12.345"
        // or thirteen integer digits are refused and the field keeps its last value.
        if (MONEY_INPUT.matches(raw)) amount = raw
    }

    fun setSelectedId(id: Long) {
        fromAccountId = id
    }

    fun transferType() = type

    // The same fields under the names other files give them.
    var internalName: String by typeState
    var sourceAccountId: Long by this::fromAccountId
    var destinationAccountId: Long by this::toAccountId
    val amountText: String get() = amount
    var iban: String by this::recipientIban
    /**
     * email shares recipientIban, so setting either one replaces the other.
     */
    var email: String by this::recipientIban
    var accountNumber: String by this::recipientAccountNumber
    var routingNumber: String by this::recipientRoutingNumber
    /**
     * category uses the routing number's storage, as languageCode uses the SWIFT/BIC's and name
     * uses the bank name's.
     */
    var category: String by this::recipientRoutingNumber
    var swiftCode: String by this::recipientSwiftBic
    var languageCode: String by this::recipientSwiftBic
    var bankName: String by this::recipientBankName
    var name: String by this::recipientBankName
    var description: String by this::recipientBankAddress
    /**
     * region and lock hand out the state object and the set themselves, so changes made through
     * them reach the form.
     */
    val region get() = recipientBic
    val lock get() = bankLookupAttempts

    private companion object {
        /**
         * Matches the whole string: up to twelve digits, then an optional point with up to two
         * decimals. Empty text and a lone point match, so the field can be cleared or a decimal
         * started.
         */
        val MONEY_INPUT = Regex("\\d{0,12}(\\.\\d{0,2})?")
    }
}

/*
 * Turns amounts, account numbers, dates and server codes into display text, reads typed amounts
 * into the form the server takes, and maps server JSON into the app's model objects. A typed
 * amount passes through stripFormatting and the AMOUNT pattern before it becomes a double or minor
 * units. Account restriction flags drive the notice, title and status texts, each through a fixed
 * order of checks. The one-line aliases let other files call the same logic by their own names.
 */
package app.account

import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

// Money, amount, date and account-number texts, and the JSON readers the screens and loaders share.

/** An amount in its currency with grouping and two decimals: 1234.5 in EUR gives "1,234.50 EUR". */
fun formatMoney(currency: String, amount: Double): String {
    // Locale.US fixes a comma for grouping and a point for decimals whatever the device locale. A
    // negative amount keeps its minus sign, so -1234.5 in EUR gives "-1,234.50 EUR".
    val number = String.format(Locale.US, "%,.2f", amount)
    return if (currency.isBlank()) number else "$number $currency"
}

/**
 * The two formatAmount overloads differ: this one formats a number for display, while the other
 * normalizes typed text for the server.
 */
fun formatAmount(currency: String, amount: Double): String = formatMoney(currency, amount)

/** The typed amount as the server takes it: "1,234.5" gives "1234.50"; blank or unreadable text gives null. */
fun formatAmount(raw: String?): String? = normalizeAmount(raw)

/**
 * valueOf(minorUnits, 2) moves the point two places, so 123450 becomes 1234.50, and toPlainString
 * keeps the result out of exponent form.
 */
fun normalizeAmount(raw: String?): String? = parseMoneyInput(raw)?.let { java.math.BigDecimal.valueOf(it.minorUnits, 2).toPlainString() }

/** What an amount field holds, in minor units: "1,234.567" gives 123457 (half up); blank or unreadable text gives null. */
fun parseMoneyInput(text: String?): ParsedMoneyInput? = stripFormatting(text.orEmpty()).takeIf { AMOUNT.matches(it) }
    ?.let { ParsedMoneyInput(java.math.BigDecimal(it).setScale(2, java.math.RoundingMode.HALF_UP).unscaledValue().toLong()) }

/** What an amount field holds, as a number: "1,234.5" gives 1234.5; grouping is ignored; blank or unreadable text gives null. */
fun parseAmount(text: String?): Double? = stripFormatting(text.orEmpty()).takeIf { AMOUNT.matches(it) }?.toDouble()

/**
 * Matched against the whole text. "12", "12.", "12.5" and ".5" pass; empty text, a lone point, a
 * sign or an exponent do not.
 */
private val AMOUNT = Regex("\\d+(\\.\\d*)?|\\.\\d+")

/**
 * Receiver form of parseAmount, with the same null results.
 */
fun String.toAmountOrNull(): Double? = parseAmount(this)

/** An amount text without its grouping commas and spaces. */
fun stripFormatting(text: String): String = text.filterNot { it == ',' || it.isWhitespace() }

/** The value, or a dash when it is blank. */
fun orDash(value: String?): String = if (value.isNullOrBlank()) "—" else value

/** Only the last four characters of an account number or IBAN show: "40000004" gives "•••• 0004". */
fun maskAccountNumber(number: String): String {
    val compact = number.filterNot { it.isWhitespace() }
    // Spaces are removed before counting, so "GB29 STND" becomes "•••• STND". Four characters or
    // fewer show in full, with no dots.
    return if (compact.length <= 4) compact else "\u2022\u2022\u2022\u2022 " + compact.takeLast(4)
}

fun maskAccount(number: String): String = maskAccountNumber(number)

/** An account number or IBAN in groups of four: "GB29STND04000440000004" gives "GB29 STND 0400 0440 0000 04". */
fun formatAccountNumber(number: String): String = number.filterNot { it.isWhitespace() }.chunked(4).joinToString(" ")

fun formatAccount(number: String): String = formatAccountNumber(number)

/** The label of an account type, as the account-opening form names them ("Personal account", "Savings account"). */
fun accountTypeLabel(type: String): String = when (type.lowercase(Locale.ROOT)) {
    "", "personal" -> "Personal"
    "savings" -> "Savings"
    else -> humanize(type)
}

/** A server code as words: "self_employed" gives "Self employed". */
fun humanize(value: String): String =
    value.trim().replace('_', ' ').replace('-', ' ').lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.ROOT) }

/** A server timestamp as "yyyy-MM-dd HH:mm:ss": "2024-05-01T09:30:00Z" gives "2024-05-01 09:30:00". */
fun formatDate(value: String?): String = value.orEmpty().take(19).replace('T', ' ')

object DateFormatter {
    fun format(value: String?): String = formatDate(value)
}

/** Outgoing transfers are blocked on a closed, frozen or escrow-restricted account. */
fun isTransferDisabled(account: BankAccount): Boolean =
    account.isClosed || account.amlFrozen || account.opsFrozen || account.creditFrozen || account.escrowRestricted

/** An account gets a notice whenever its outgoing transfers are blocked. */
fun hasAccountNotice(account: BankAccount): Boolean = isTransferDisabled(account)

/** The notice title, in the order the notice explains the restriction: escrow, credit, compliance, operations, closed. */
fun accountNoticeTitle(account: BankAccount): String = when {
    // The checks run in this order, so an account that is both escrow-restricted and under AML
    // review gets the escrow title. An account with none of these flags, closed or not, gets
    // "Account closed".
    account.escrowRestricted -> "Escrow account"
    account.creditFrozen -> "Account operations are restricted"
    account.amlFrozen -> "Account under AML review"
    account.opsFrozen -> "Account operations are restricted"
    else -> "Account closed"
}

/** The short status of an account on its card. */
fun statusLabel(account: BankAccount): String = when {
    // Closed is checked first here but last in accountNoticeTitle. A closed escrow account
    // therefore reads "Closed" on its card and "Escrow account" in its notice.
    account.isClosed -> "Closed"
    account.escrowRestricted -> "Escrow"
    account.amlFrozen -> "Under review"
    account.creditFrozen || account.opsFrozen -> "Restricted"
    else -> "Active"
}

/** The text to show for a failure: the server's message, else its error code in words; any other error's own message. */
fun Throwable.userMessage(): String {
    if (this is ApiException) {
        // An ApiException message is read as a JSON body. A message that is not JSON gives null
        // here rather than throwing.
        val body = runCatching { JSONObject(message.orEmpty()) }.getOrNull()
        // A blank or missing "message" falls back to the humanized code, and a blank code falls
        // back to the general text.
        return body?.optNullableString("message")?.takeIf { it.isNotBlank() } ?: humanize(code).ifBlank { GENERAL_ERROR }
    }
    return message?.takeIf { it.isNotBlank() } ?: GENERAL_ERROR
}

private const val GENERAL_ERROR = "Something went wrong. Please try again."

// ---- JSON ----

/** The objects of a JSON array, in order; entries that are not objects are left out. */
fun JSONArray.toJsonObjectList(): List<JSONObject> = (0 until length()).mapNotNull { optJSONObject(it) }

/**
 * The extension and this function compile to the same static signature, so each needs its own JVM
 * name.
 */
@JvmName("jsonObjectList")
fun toJsonObjectList(array: JSONArray): List<JSONObject> = array.toJsonObjectList()

/** The string under key, or null when it is missing or JSON null (optString would give "null"). */
fun JSONObject.optNullableString(key: String): String? = if (isNull(key)) null else optString(key)

@JvmName("nullableString")
fun optNullableString(json: JSONObject, key: String): String? = json.optNullableString(key)

/** The first non-blank string among keys, or "" (also for a null object). */
fun firstString(json: JSONObject?, vararg keys: String): String =
    keys.firstNotNullOfOrNull { key -> json?.optNullableString(key)?.takeIf { it.isNotBlank() } }.orEmpty()

/** The user object the server sends with a session, sign-in, sign-up or profile; a missing object gives the empty user. */
fun parseUser(json: JSONObject?): BankUser {
    // A null object gives BankUser's own defaults rather than a half-filled user.
    if (json == null) return BankUser()
    // Missing keys give 0 for id and empty strings for email and name. The two statuses default to
    // "pending" and "active", and language defaults to "en", which also covers JSON null.
    return BankUser(
        id = json.optLong("id"),
        email = json.optString("email"),
        fullName = json.optString("fullName"),
        kycStatus = json.optString("kycStatus", "pending"),
        accountStatus = json.optString("accountStatus", "active"),
        closedAt = json.optNullableString("closedAt"),
        closedReason = json.optNullableString("closedReason"),
        language = json.optNullableString("language") ?: "en",
        profilePhotoUrl = json.optNullableString("profilePhotoUrl"),
        createdAt = json.optNullableString("createdAt"),
        lastLoginAt = json.optNullableString("lastLoginAt"),
        settings = json.optJSONObject("settings"),
    )
}

fun parseBankUser(json: JSONObject?): BankUser = parseUser(json)

/** One transfer of GET /api/transfers. */
fun JSONObject.toTransferItem(): TransferItem = TransferItem(
    id = optLong("id"),
    type = optString("type"),
    status = optString("status"),
    reference = optString("reference"),
    amount = optDouble("amount", 0.0),
    currency = optString("currency"),
    recipientName = optString("recipient_name"),
    recipientAccount = optString("recipient_account"),
    bankName = optString("bank_name"),
    purpose = optString("purpose"),
    createdAt = optString("created_at"),
    transactionId = if (isNull("transaction_id")) null else optLong("transaction_id"),
    complianceState = optString("compliance_state"),
)

/** One ticket of the support archive; an entry without an id gives null. */
fun parseSupportTicket(json: JSONObject): SupportTicket? {
    val id = json.optLong("id")
    // optLong gives 0 for a missing or unreadable id, so those entries, and negative ids, are
    // dropped here.
    if (id <= 0L) return null
    return SupportTicket(
        id = id,
        ticketNo = json.optString("ticket_no"),
        category = json.optString("category"),
        subject = json.optString("subject"),
        details = json.optString("details"),
        status = json.optString("status"),
        unread = json.optInt("unread"),
        updatedAt = json.optString("updated_at"),
        createdAt = json.optString("created_at"),
        closedAt = json.optNullableString("closed_at"),
    )
}

/** One conversion request of the conversion archive; absent amounts stay null rather than NaN. */
fun JSONObject.toConversionRequest(): ConversionRequest = ConversionRequest(
    id = optLong("id"),
    publicRef = optString("public_ref"),
    status = optString("status"),
    fromCurrency = optString("from_currency"),
    toCurrency = optString("to_currency"),
    amountFrom = optDouble("amount_from", 0.0),
    rate = optNullableDouble("rate"),
    netTo = optNullableDouble("net_to"),
    unread = optInt("unread"),
    updatedAt = optString("updated_at"),
    feeMode = optString("fee_mode"),
    feePercent = optNullableDouble("fee_percent"),
    grossTo = optNullableDouble("gross_to"),
    fromAccountNumber = optString("from_account_number"),
    toAccountNumber = optString("to_account_number"),
    createdAt = optString("created_at"),
    decidedAt = optNullableString("decided_at"),
)

/**
 * isNull is true for a missing key as well as for JSON null, so both give null. A present
 * non-numeric value still gives NaN from optDouble.
 */
private fun JSONObject.optNullableDouble(key: String): Double? = if (isNull(key)) null else optDouble(key)

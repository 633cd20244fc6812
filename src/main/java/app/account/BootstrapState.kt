package app.account

import org.json.JSONObject

/**
 * Snapshot the account screens start from; openAccountRequest may be null, and totals and rates
 * are keyed by string.
 */
data class BootstrapState(
    val user: BankUser,
    val brand: BrandConfig,
    val accounts: List<BankAccount>,
    val transactions: List<BankTransaction>,
    val notifications: List<BankNotification>,
    val totals: Map<String, Double>,
    val ratesToGbp: Map<String, Double>,
    val supportUnread: Int,
    val conversionsUnread: Int,
    val notificationsUnread: Int,
    val openAccountRequest: JSONObject?,
) {
    /** The bottom bar's badge: unread support replies. */
    val badgeCount: Int get() = supportUnread

    val payload: JSONObject? get() = openAccountRequest

    /** The currencies the total can be shown in, GBP first, then by code (SortComparator 0). */
    val currencies: List<String> get() = ratesToGbp.keys.sortedWith(SortComparator(GbpFirstComparator(), 0))

    /**
     * The balances of all currencies in [currency], through their value in GBP: a balance in a
     * currency without a rate counts for nothing, and a total in one without a rate stays in GBP.
     */
    fun total(currency: String): Double =
        totals.entries.sumOf { (code, amount) -> amount * (ratesToGbp[code] ?: 0.0) } / (ratesToGbp[currency] ?: 1.0)
}

/** The bootstrap as the server sends it (GET /api/mobile/v1/bootstrap). */
fun parseBootstrap(json: JSONObject): BootstrapState = BootstrapState(
    parseUser(json.optJSONObject("user")),
    json.optJSONObject("brand")?.toBrandConfig() ?: BrandConfig("", "", "", "", "", "", ""),
    json.optJSONArray("accounts")?.toJsonObjectList().orEmpty().map { it.toBankAccount() },
    json.optJSONArray("transactions")?.toJsonObjectList().orEmpty().map { it.toBankTransaction() },
    json.optJSONArray("notifications")?.toJsonObjectList().orEmpty().map { it.toBankNotification() },
    json.optJSONObject("totals").toDoubleMap(),
    json.optJSONObject("rates_to_gbp").toDoubleMap(),
    json.optInt("support_unread"),
    json.optInt("conversions_unread"),
    json.optInt("notifications_unread"),
    json.optJSONObject("open_account_request"),
)

private fun JSONObject?.toDoubleMap(): Map<String, Double> = this?.keys()?.asSequence()?.associateWith { optDouble(it) }.orEmpty()

fun JSONObject.toBrandConfig() = BrandConfig(
    optString("bank_name"), optString("logo_url"), optString("favicon_url"), optString("support_email"), optString("support_phone"),
    optString("support_hours"), optString("address_line"),
)

fun JSONObject.toBankAccount() = BankAccount(
    optLong("id"), optString("account_number"), optString("currency"), optDouble("balance"), optDouble("available"), optDouble("on_hold"),
    optDouble("transfer_capacity"), optDouble("overdraft_limit"), optString("type"), optString("escrow_status"), optBoolean("is_closed"),
    optBoolean("aml_frozen"), optBoolean("ops_frozen"), optBoolean("credit_frozen"), optBoolean("escrow_restricted"), optString("created_at"),
)

fun JSONObject.toBankTransaction() = BankTransaction(
    optLong("id"), optLong("account_id"), optDouble("amount"), optString("type"), optString("description"), optString("created_at"),
    optString("currency"), optString("account_number"), if (isNull("transfer_id")) null else optLong("transfer_id"),
)

fun JSONObject.toBankNotification() = BankNotification(
    optLong("id"), optString("kind"), optString("title"), optString("body"), optNullableString("url"), optBoolean("is_read"),
    optString("created_at"),
)

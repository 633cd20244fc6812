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
    val transactions: List<BankTx>,
    val notifications: List<AppNotification>,
    val totals: Map<String, Double>,
    val ratesToGbp: Map<String, Double>,
    val supportUnread: Int,
    val conversionsUnread: Int,
    val notificationsUnread: Int,
    val openAccountRequest: JSONObject?,
) {
    /** The bottom bar's badge: unread support replies. */
    val badgeCount: Int get() = supportUnread
}

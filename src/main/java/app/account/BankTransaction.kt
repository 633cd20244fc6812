/*
 * Holds one account transaction; statusKey returns id, so equal ids give equal list keys.
 */
package app.account

data class BankTransaction(
    val id: Long,
    val accountId: Long,
    val amount: Double,
    val type: String,
    val description: String,
    val createdAt: String,
    val currency: String,
    val accountNumber: String,
    val transferId: Long?,
) {
    /** The list key. */
    val statusKey: Long get() = id
}

package app.account

/**
 * Amounts are Doubles. Each freeze or restriction flag is a separate field, apart from isClosed.
 */
data class BankAccount(
    val id: Long,
    val accountNumber: String,
    val currency: String,
    val balance: Double,
    val available: Double,
    val onHold: Double,
    val transferCapacity: Double,
    val overdraftLimit: Double,
    val type: String,
    val escrowStatus: String,
    val isClosed: Boolean,
    val amlFrozen: Boolean,
    val opsFrozen: Boolean,
    val creditFrozen: Boolean,
    val escrowRestricted: Boolean,
    val createdAt: String
)

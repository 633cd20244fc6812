/*
 * Holds one account's figures and freeze flags as an immutable data class. The getters add second
 * names that return an existing field unchanged, so equality, hashing and copy depend only on the
 * constructor values, and renaming a getter never changes stored data.
 */
package app.account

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
) {
    val number: String get() = accountNumber
    val availableToTransfer: Double get() = transferCapacity
    val creditLimit: Double get() = overdraftLimit
    val escrowHeld: Boolean get() = escrowRestricted
    val creditRestricted: Boolean get() = creditFrozen
    val operationsRestricted: Boolean get() = opsFrozen
    val complianceRestricted: Boolean get() = amlFrozen
    /** The list key. */
    val availableAmount: Long get() = id
}

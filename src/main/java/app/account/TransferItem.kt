/*
 * Immutable transfer record; transactionId is the only nullable field, and createdAt is kept as
 * plain text.
 */
package app.account

data class TransferItem(
    val id: Long,
    val type: String,
    val status: String,
    val reference: String,
    val amount: Double,
    val currency: String,
    val recipientName: String,
    val recipientAccount: String,
    val bankName: String,
    val purpose: String,
    val createdAt: String,
    val transactionId: Long?,
    val complianceState: String,
)

/*
 * Holds one conversion request's amounts, fee settings, accounts and timestamps; the rate, fee
 * percent, resulting amounts and decision time may be null.
 */
package app.account

/**
 * One currency-conversion request.
 */
data class ConversionRequest(
    val id: Long,
    val publicRef: String,
    val status: String,
    val fromCurrency: String,
    val toCurrency: String,
    val amountFrom: Double,
    val rate: Double?,
    val netTo: Double?,
    val unread: Int,
    val updatedAt: String,
    val feeMode: String,
    val feePercent: Double?,
    val grossTo: Double?,
    val fromAccountNumber: String,
    val toAccountNumber: String,
    val createdAt: String,
    val decidedAt: String?,
) {
    /**
     * requestId and confirmId both return id, and publicReference returns publicRef.
     */
    val requestId: Long get() = id
    val publicReference: String get() = publicRef
    /** The list key. */
    val confirmId: Long get() = id
}

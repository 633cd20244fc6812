/*
 * Holds one loan application as immutable data: the requested and optional approved amounts, the
 * term, the status and the reference, with the id also exposed as actionId.
 */
package app.account

data class LoanApplication(
    @JvmField val id: Long,
    val publicRef: String,
    val productType: String,
    val requestedAmount: Double,
    val approvedAmount: Double?,
    val currency: String,
    val termMonths: Int,
    val purpose: String,
    val status: String,
    val note: String?,
    val createdAt: String
) {
    /** The list key. */
    val actionId: Long get() = id
}

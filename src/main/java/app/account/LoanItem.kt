/*
 * Holds one loan. The extra getters only re-expose publicRef, principal and the next-due fields
 * under other names, with no state of their own.
 */
package app.account

data class LoanItem(
    val id: Long, val publicRef: String, val principal: Double,
    val currency: String, val termMonths: Int, val interestRate: Double,
    val status: String, val nextDueDate: String?, val nextAmountDue: Double?,
) {
    val name: String get() = publicRef
    val amount: Double get() = principal
    val nextPaymentDate: String? get() = nextDueDate
    val nextPaymentAmount: Double? get() = nextAmountDue
    /** The list key. */
    val detailId: Long get() = id
}

/*
 * Immutable support ticket record with string timestamps and a nullable closedAt.
 */
package app.account

data class SupportTicket(
    val id: Long,
    val ticketNo: String,
    val category: String,
    val subject: String,
    val details: String,
    val status: String,
    val unread: Int,
    val updatedAt: String,
    val createdAt: String,
    val closedAt: String?,
) {
    /**
     * Both getters just return id.
     */
    val ticketId: Long get() = id
    /** The list key. */
    val statusKey: Long get() = id
}

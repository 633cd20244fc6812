/*
 * Holds one bank notification as immutable data; marking it read returns a copy with isRead set
 * and leaves the original unchanged.
 */
package app.account

data class BankNotification(
  val id: Long,
  val kind: String,
  val title: String,
  val body: String,
  val url: String?,
  val isRead: Boolean,
  val createdAt: String,
) {
  fun markAsRead(): BankNotification = copy(isRead = true)

  /** The list key. */
  val notificationId: Long get() = id

  companion object {
    fun markAsRead(item: BankNotification): BankNotification = item.markAsRead()
  }
}

package app.account

internal data class BankNotification(
  val id: Long,
  val kind: String,
  val title: String,
  val body: String,
  val url: String?,
  val isRead: Boolean,
  val createdAt: String,
) {
  /**
   * Returns a copy with isRead set, leaving this instance unchanged.
   */
  fun markAsRead(): BankNotification = copy(isRead = true)
}

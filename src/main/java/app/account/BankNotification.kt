package app.account

import org.json.JSONObject

data class BankNotification(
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

  /** The list key. */
  val notificationId: Long get() = id

  companion object {
    fun markAsRead(item: BankNotification): BankNotification = item.markAsRead()
  }
}

typealias AppNotification = BankNotification

/** A notification as the server sends it (the list and the bootstrap). */
fun JSONObject.toBankNotification() = BankNotification(
    optLong("id"), optString("kind"), optString("title"), optString("body"), optNullableString("url"), optBoolean("is_read"),
    optString("created_at"),
)

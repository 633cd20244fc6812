/*
 * Builds a suspend action. For an unread notification, it posts a read call whose failure is
 * ignored and marks the notification read in the view model's list. In every case it then
 * bootstraps again and opens a non-blank URL.
 */
package app.account

import org.json.JSONObject

internal fun NotificationMarkRead(
    apiClient: AccountViewModel,
    notification: BankNotification,
): suspend () -> Unit = {
    val id = notification.id
    if (!notification.isRead) {
        runCatching {
            apiClient.api.post("/api/mobile/v1/notifications/$id/read", JSONObject())
        }
        val updatedNotifications = apiClient.notifications.map { item ->
            if (item.id == id) BankNotification.markAsRead(item) else item
        }
        apiClient.setNotifications(updatedNotifications)
    }
    runCatching { apiClient.bootstrap() }
    notification.url?.takeIf { it.isNotBlank() }?.let(apiClient::handleDeepLink)
}

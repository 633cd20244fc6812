package app.account

import org.json.JSONObject

/** Marks every notification as read on the server and locally, then reloads the list. */
internal suspend fun AccountViewModel.performMarkAllRead() {
    runCatching { api.post("/api/mobile/v1/notifications/read-all", JSONObject()) }
    // Applied locally even if the server call failed.
    setNotifications(notifications.map { it.markAsRead() })
    // A failed reload is ignored and the locally marked list stays.
    runCatching { loadNotificationsSafe() }
}

/*
 * Holds one device session's fields; isCurrent marks the current session.
 */
package app.account

data class MobileSession(
    val id: Long,
    val deviceId: String,
    val deviceName: String,
    val createdAt: String,
    val lastActivityAt: String,
    val isCurrent: Boolean,
)

/*
 * Holds one registered push device's identity, platform, label and last-seen time.
 */
package app.account

data class PushDevice(
    val id: Long,
    val deviceId: String,
    val platform: String,
    val label: String,
    val lastSeenAt: String,
)

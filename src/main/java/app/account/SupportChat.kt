package app.account

/**
 * Models one support chat item.
 */
data class SupportChat(
    val id: Long,
    val title: String,
    val readOnly: Boolean,
) : Screen

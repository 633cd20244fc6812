package app.account

/**
 * A Screen, so chats can be listed alongside other cards.
 */
data class ConversionChat(
    val id: Long,
    val title: String,
    val readOnly: Boolean,
) : Screen

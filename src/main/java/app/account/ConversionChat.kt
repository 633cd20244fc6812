package app.account

/**
 * A CardListItem, so chats can be listed alongside other cards.
 */
data class ConversionChat(
    val id: Long,
    val title: String,
    val readOnly: Boolean,
) : CardListItem

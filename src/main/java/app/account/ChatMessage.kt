package app.account

import org.json.JSONObject

/**
 * One message of a support ticket's or a conversion request's chat. senderRole is "client" or
 * "user" for the customer's own messages and "system" for notices; attachments are the file
 * objects the server lists with the message.
 */
data class ChatMessage(
    val id: Long,
    val senderRole: String,
    val systemTitle: String?,
    val text: String,
    val attachments: List<JSONObject>,
    val createdAt: String,
)

/** A message as the server lists it in a chat: author, a notice's title, text, files and time. */
fun parseChatMessage(json: JSONObject) = ChatMessage(
    json.optLong("id"), json.optString("author"), json.optNullableString("system_title"), json.optString("text"),
    json.optJSONArray("attachments")?.toJsonObjectList().orEmpty(), json.optString("created_at"),
)

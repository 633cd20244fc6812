package app.account

import android.text.method.LinkMovementMethod
import android.widget.TextView

/** One cell of a table in a chat message: its text, and whether it is a header cell (th). */
data class RichMessageTableCell(val text: String, val isHeader: Boolean)

/** A text view that shows a message's markup: its links open when tapped. */
fun styleTextView(view: TextView) {
    view.movementMethod = LinkMovementMethod.getInstance()
    view.linksClickable = true
}

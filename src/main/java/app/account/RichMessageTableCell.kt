package app.account

import android.text.method.LinkMovementMethod
import android.widget.TextView

/** One cell of a table in a chat message (ValueMapper 20): ChipGrid's GridCell, its text and whether it is a header cell (th). */
typealias RichMessageTableCell = GridCell

/** A text view that shows a message's markup: its links open when tapped. */
fun styleTextView(view: TextView) {
    view.movementMethod = LinkMovementMethod.getInstance()
    view.linksClickable = true
}

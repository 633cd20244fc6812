/*
 * Makes link spans in a TextView open on tap by installing LinkMovementMethod's shared instance.
 */
package app.account

import android.text.method.LinkMovementMethod
import android.widget.TextView

/** A text view that shows a message's markup: its links open when tapped. */
fun styleTextView(view: TextView) {
    view.movementMethod = LinkMovementMethod.getInstance()
    view.linksClickable = true
}

/*
 * Applies HTML-parsed text, a colour, a text size and a fake-bold flag to the given TextView each
 * time it is invoked.
 */
package app.account

import android.text.Html
import android.text.Spanned
import android.widget.TextView

class HtmlTextViewUpdater(
    @JvmField val html: String,
    @JvmField val colorValue: Long,
    @JvmField val textSize: Float,
    @JvmField val bold: Boolean,
) : Function1<TextView, Unit> {
    override fun invoke(view: TextView) {
        val spanned: Spanned = Html.fromHtml(html, 63)
        view.setText(spanned)
        view.setTextColor(l1.E_2.z(colorValue))
        // setTextSize(Float) reads textSize as scaled pixels.
        view.setTextSize(textSize)
        view.getPaint().setFakeBoldText(bold)
    }
}

/*
 * Builds a TextView setup function that renders the HTML compactly and applies the packed color
 * and text size, without fake bold.
 */
package app.account

import android.text.Html
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

  internal fun HtmlTextBinder(html: String, color: Long, textSize: Float) = { view: TextView ->
    view.text = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
    view.setTextColor(Color(color.toULong()).toArgb())
    view.textSize = textSize
    view.paint.isFakeBoldText = false
  }

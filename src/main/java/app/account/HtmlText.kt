package app.account

import android.text.Html
import android.text.TextUtils

/**
 * Raw HTML markup. Equality compares the html string.
 */
data class HtmlText(val html: String) : HtmlNode

/**
 * A chat message in the parts the chat draws: each table on its own (HtmlTable, its rows as lists
 * of GridCell, a heading cell highlighted) and the markup around the tables (HtmlText). A message
 * the customer [typed], or
 * one without markup, is shown as it was typed, its line breaks kept; a blank message has no parts.
 */
fun htmlNodes(message: String, typed: Boolean = false): List<HtmlNode> {
    if (message.isBlank()) return emptyList()
    if (typed || !MARKUP.containsMatchIn(message)) return listOf(HtmlText(TextUtils.htmlEncode(message.trim()).replace("\n", "<br>")))
    val nodes = ArrayList<HtmlNode>()
    var start = 0
    for (table in TABLE.findAll(message)) {
        message.substring(start, table.range.first).takeIf { it.isNotBlank() }?.let { nodes.add(HtmlText(it.trim())) }
        val rows = ROW.findAll(table.value).map { row -> ArrayList(CELL.findAll(row.value).map { GridCell(cellText(it.groupValues[2]), it.groupValues[1].equals("h", true)) }.toList()) }
        nodes.add(HtmlTable(ArrayList(rows.filter { it.isNotEmpty() }.toList())))
        start = table.range.last + 1
    }
    message.substring(start).takeIf { it.isNotBlank() }?.let { nodes.add(HtmlText(it.trim())) }
    return nodes
}

private fun cellText(html: String) = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).toString().trim()

private val MARKUP = Regex("</?[a-zA-Z][^>]*>")
private val TABLE = Regex("<table\\b.*?</table>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
private val ROW = Regex("<tr\\b.*?</tr>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
private val CELL = Regex("<t([hd])\\b[^>]*>(.*?)</t[hd]>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))

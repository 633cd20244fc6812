package app.account

/**
 * Raw HTML markup. Equality compares the html string.
 */
data class HtmlText(val html: String) : HtmlNode

package app.common

import app.account.SupportTicket

/** The lazy-list key of a row ([kind] 23 and 24: a support request, by its id; any other: the row's text, such as a file's Uri). */
class ItemKeys(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = if (kind == 23 || kind == 24) (item as SupportTicket).statusKey else item.toString()
}

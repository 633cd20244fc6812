package app.account

/** The key of a lazy list's row by its index: [selector] applied to the row of [rows]. */
class ItemKeyAt(@Suppress("UNUSED_PARAMETER") kind: Int, private val selector: (Any?) -> Any, private val rows: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(rows[index])
}

/** The content type of a lazy list's row by its index: every row is of one type (null). */
class ItemContentTypeAt(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") rows: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

typealias ItemKeySelector = app.common.ItemKeys

typealias ItemContentTypeLambda = ItemContentTypeAt

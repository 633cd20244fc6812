package app.account

// Kinds 0 and 1 read the list item at the index and yield null; other kinds yield the source.
internal class IndexLookupFunction(private val kind: Int, private val source: Any?) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? =
        when (kind) {
            0 -> { (source as List<*>)[(index as Number).toInt()]; null }
            1 -> { (source as List<*>)[(index as Number).toInt()]; null }
            else -> { (index as Number).toInt(); source }
        }
}

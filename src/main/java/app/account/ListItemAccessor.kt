package app.account

import app.camera.ValueMapper

class ListItemAccessor(
    val kind: Int,
    val items: List<*>,
) : (Int) -> Any? {
    /**
     * The host is not kept. It only selects kind 14.
     */
    constructor(host: ValueMapper, items: List<*>) : this(14, items)

    // Kind 14 yields the element at the index; every other kind only reads it.
    override fun invoke(index: Int): Any? {
        when (kind) {
            14 -> {
                // A non-Int element throws here. A bad index throws for every kind.
                val item = items[index] as Int
                return item
            }
            else -> {
                items[index]
                return null
            }
        }
    }
}

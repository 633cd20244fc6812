// Stand-in for the shrunk build's name of androidx.compose.ui.platform.actionmodecallback.MenuItemOption,
// internal to Compose UI: the items of the text action mode menu with their ids and order.
package G1

enum class b_2(
    /** id. */
    @JvmField val T: Int,
) {
    Copy(0),
    Paste(1),
    Cut(2),
    SelectAll(3),
    Autofill(4);

    /** order: the items show in id order. */
    @JvmField
    val U: Int = T
}

// Stand-in for the shrunk build's name of androidx.compose.foundation.text.selection.SelectionManager,
// internal to foundation: the selection of one selectable text of a selection container, its
// focus, clipboard and text toolbar.
package N0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.platform.TextToolbarStatus
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange

class b0_2(
    /** The text that can be selected. */
    @JvmField val text: AnnotatedString,
) {
    /** The selected range of [text]; null when nothing is selected. */
    var selection: TextRange? = null

    /** focusRequester. */
    @JvmField
    var h = FocusRequester()

    /** hasFocus. */
    @JvmField
    val i: MutableState<Boolean> = mutableStateOf(false)

    /** previousSelectionLayout; none is built here, so it stays null. */
    @JvmField
    var r: Any? = null

    /** showToolbar. */
    @JvmField
    var s = false

    /** isInTouchMode. */
    @JvmField
    var inTouchMode = true

    @JvmField
    var containerLayoutCoordinates: LayoutCoordinates? = null

    @JvmField
    var clipboardManager: ClipboardManager? = null

    @JvmField
    var textToolbar: TextToolbar? = null

    /** copy: puts the selected text on the clipboard. */
    fun b() {
        val range = selection ?: return
        if (!range.collapsed) clipboardManager?.setText(text.subSequence(range.min, range.max))
    }

    /** onRelease: drops the selection and the toolbar. */
    fun i() {
        selection = null
        s = false
        p()
    }

    /** selectAll. */
    fun k() {
        selection = TextRange(0, text.length)
        p()
    }

    /** setInTouchMode. */
    fun l(inTouchMode: Boolean) {
        this.inTouchMode = inTouchMode
        p()
    }

    /**
     * updateSelection from a position in the container. Positions map to characters through a text
     * layout, which this manager does not hold, so the selection stays as it is: false.
     */
    fun o(position: Long, previousHandlePosition: Long, isStartHandle: Boolean, adjustment: u_2): Boolean = false

    /** updateSelectionToolbar: shows the toolbar over the container while a focused touch selection is not empty, else hides it. */
    fun p() {
        val toolbar = textToolbar ?: return
        val range = selection
        val coordinates = containerLayoutCoordinates
        if (s && inTouchMode && i.value && range != null && !range.collapsed && coordinates != null && coordinates.isAttached) {
            // The menu rectangle spans the whole container in root coordinates, while Compose's
            // SelectionManager bounds it by the selected text.
            val topLeft = coordinates.localToRoot(Offset.Zero)
            val size = coordinates.size
            toolbar.showMenu(
                Rect(topLeft.x, topLeft.y, topLeft.x + size.width, topLeft.y + size.height),
                onCopyRequested = { b(); i() },
                onSelectAllRequested = if (range.length < text.length) ({ k() }) else null,
            )
        } else if (toolbar.status == TextToolbarStatus.Shown) {
            toolbar.hide()
        }
    }

    companion object {
        /** convertToContainerCoordinates: [position] in [layoutCoordinates] as a packed offset in [manager]'s container; Unspecified when the container is not attached. */
        @JvmStatic
        fun a(manager: b0_2, layoutCoordinates: LayoutCoordinates, position: Long): Long {
            val container = manager.containerLayoutCoordinates
            if (container == null || !container.isAttached) return 0x7FC000007FC00000L
            val offset = container.localPositionOf(layoutCoordinates, Offset(Float.fromBits((position shr 32).toInt()), Float.fromBits(position.toInt())))
            return (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xFFFFFFFFL)
        }
    }
}

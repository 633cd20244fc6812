@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Stand-in for the shrunk build's names of androidx.compose.foundation.lazy.grid's span layout
// provider (u_2), measured line provider (l_2) and measured item provider (k_2), internal to
// foundation: how items fall into lines of slots, and the constraints of an item spanning slots.
package E0

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.ui.unit.Constraints

/** LazyGridSpanLayoutProvider: lines of [slotsPerLine] slots, filled in item order; [spanOf] gives each item's span. */
class u_2(
    @JvmField val slotsPerLine: Int,
    @JvmField val itemCount: Int,
    private val spanOf: (Int) -> Int,
) {
    /** LineConfiguration: the first item of a line and the spans of its items. */
    class Line(@JvmField val T: Int, @JvmField val U: List<GridItemSpan>)

    /** spanOf(itemIndex, slotsPerLine): the item's span, kept within one line. */
    fun g(itemIndex: Int): Int = spanOf(itemIndex).coerceIn(1, slotsPerLine)

    /** getLineConfiguration: an item starts a new line when its span no longer fits the current one. */
    fun c(lineIndex: Int): Line {
        /**
         * Counts lines afresh from the first item on every call, where foundation's provider
         * caches line starts in buckets.
         */
        var line = 0
        var item = 0
        while (true) {
            val first = item
            val spans = ArrayList<GridItemSpan>()
            var used = 0
            while (item < itemCount && used + g(item) <= slotsPerLine) {
                used += g(item)
                spans.add(b_2(g(item)))
                item++
            }
            if (line == lineIndex || item >= itemCount) return Line(first, spans)
            line++
        }
    }
}

/** LazyGridMeasuredLineProvider: slot sizes and positions across the cross axis. */
class l_2(
    @JvmField val e: u_2,
    private val slotSizes: IntArray,
    private val slotPositions: IntArray,
    private val isVertical: Boolean,
) {
    /** childConstraints: fixed cross-axis constraints over [span] slots from [startSlot], packed. */
    fun a(startSlot: Int, span: Int): Long {
        val end = startSlot + span - 1
        val crossAxisSize = (slotPositions[end] + slotSizes[end] - slotPositions[startSlot]).coerceAtLeast(0)
        val constraints = if (isVertical) Constraints.fixedWidth(crossAxisSize) else Constraints.fixedHeight(crossAxisSize)
        return constraints.value
    }
}

/** LazyGridMeasuredItemProvider: measures items with the given constraints. */
abstract class k_2(
    /** defaultMainAxisSpacing. */
    @JvmField val c: Int,
) {
    /** getAndMeasure: the measured item [index] in [lane], spanning [span] slots. */
    abstract fun a(index: Int, lane: Int, span: Int, mainAxisSpacing: Int, constraints: Long): Any
}

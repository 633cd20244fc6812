/*
 * Checks how htmlNodes splits message markup into text and table nodes, how it escapes messages
 * without markup or typed by the customer, and that a blank message yields no nodes.
 */
package app.account

import android.os.Looper
import org.junit.After
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HtmlNodesTest {
    // Work a test leaves on the main looper is dropped with it, and Compose's snapshot
    // notifications stop for every later test: the looper is drained first.
    @After
    fun drainMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aTableIsDrawnApartWithItsCellTextsItsHeadingsHighlightedAndTheMarkupAroundItStays() {
        // An upper-case TABLE is found as well. Inside cells, entities are decoded and inline tags
        // dropped, th marks a heading, and the empty row yields no cells.
        val nodes = htmlNodes("<p>Your <b>request</b>:</p><TABLE><tr><th>Request</th><td>SR-1 &amp; <i>co</i></td></tr><tr></tr></TABLE><p>Bye</p>")
        assertEquals(
            listOf(HtmlText("<p>Your <b>request</b>:</p>"), HtmlTable(arrayListOf(arrayListOf(GridCell("Request", true), GridCell("SR-1 & co", false)))), HtmlText("<p>Bye</p>")),
            nodes,
        )
    }

    @Test
    fun aMessageWithoutMarkupOrTypedByTheCustomerShowsAsTypedAndABlankOneHasNoParts() {
        // Without markup, < and & are escaped, a newline becomes <br>, and the trailing newline is
        // dropped.
        assertEquals(listOf(HtmlText("1 &lt; 2 &amp; 3<br>next line")), htmlNodes("1 < 2 & 3\nnext line\n"))
        // typed = true escapes even text that looks like a tag.
        assertEquals(listOf(HtmlText("Where is my &lt;money&gt;?")), htmlNodes("Where is my <money>?", typed = true))
        assertEquals(emptyList<HtmlNode>(), htmlNodes(" \n"))
    }
}

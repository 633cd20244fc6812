/*
 * Small pieces drawn by the lists: an empty-list card with translated text, the GridCell value
 * that ChipGrid cells come from, and CellLabel, which draws a cell's translated label inside the
 * composer it is handed.
 */
package app.account

import S0.content
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

// The pieces that the lists and list items call.

/** A list's empty message on its own card. */
@Composable
fun EmptyState(message: String) = EmptyCard(localize(message))

/** One cell of ChipGrid; a missing cell is drawn as an empty one. */
data class GridCell(val label: String, val highlighted: Boolean)

object CellLabels {
    /** A cell's text in [color]; a highlighted cell's is bold. */
    fun CellLabel(label: String, color: Long, highlighted: Boolean, modifier: Modifier?, composer: Composer, changed: Int) = composer.content {
        // color carries a Color's bits as a Long, and toULong keeps those bits, so Color(...)
        // rebuilds the same colour. A null modifier becomes plain Modifier, and a cell that is not
        // highlighted passes a null weight, leaving it to the text style.
        Text(localize(label), modifier ?: Modifier, color = Color(color.toULong()), fontWeight = if (highlighted) FontWeight.SemiBold else null)
    }
}

/*
 * Renders one element of a lazy row from a shared options list, and the kind fixed at construction
 * chooses the layout. The three chip kinds mark a chip selected when the pair's first value equals
 * the shared selectedFilter string. A click goes to a SetValueAction that is remembered per option
 * and given that same state, so all chips in the row recompose against one selection. The non-chip
 * kind renders a LoanItem inside a BankCard instead.
 */
package app.account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

// Lazy row item: kinds 0-2 show a filter chip for a key/label pair, any other kind shows the entry in a card.
class FilterChipItem(
    private val options: List<Any?>,
    private val selectedFilter: MutableState<String>,
    private val kind: Int,
) {
    /**
     * The item at options[index] must match kind: a Pair<String, String> for kinds 0-2 and a
     * LoanItem otherwise. A mismatch throws ClassCastException.
     */
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                val option = options[index] as Pair<String, String>
                // Selection is exact string equality on the key. For example, a state of "in"
                // marks only Pair("in", "Incoming").
                val selected = selectedFilter.value == option.first
                // Keyed on the pair, so the action is rebuilt only when the option at this
                // position changes. The kind number is passed along with it.
                val onClick = remember(option) { SetValueAction(option, selectedFilter, 0) }
                FilterChip(
                    selected = selected,
                    onClick = onClick::invoke,
                    label = { TextComposable(option, 0)(currentComposer, 0) },
                    colors = FilterChipDefaults.filterChipColors(selectedContainerColor = AccentColor),
                )
            }

            1 -> {
                val option = options[index] as Pair<String, String>
                val selected = selectedFilter.value == option.first
                val onClick = remember(option) { SetValueAction(option, selectedFilter, 1) }
                FilterChip(
                    selected = selected,
                    onClick = onClick::invoke,
                    label = { TextComposable(option, 1)(currentComposer, 0) },
                    colors = FilterChipDefaults.filterChipColors(selectedContainerColor = AccentColor),
                )
            }

            // Kind 2 adds SelectedChipIcon only on the selected chip. It uses OutlineColor for
            // both border states, so the selected chip differs by fill and icon, not by border
            // colour.
            2 -> {
                val option = options[index] as Pair<String, String>
                val selected = selectedFilter.value == option.first
                val onClick = remember(option) { SetValueAction(option, selectedFilter, 2) }
                FilterChip(
                    selected = selected,
                    onClick = onClick::invoke,
                    label = { TextComposable(option, 2)(currentComposer, 0) },
                    leadingIcon = if (selectedFilter.value == option.first) SelectedChipIcon else null,
                    colors = FilterChipDefaults.filterChipColors(selectedContainerColor = AccentColor),
                    border = FilterChipDefaults.filterChipBorder(
                        enabled = true,
                        selected = selectedFilter.value == option.first,
                        borderColor = OutlineColor,
                        selectedBorderColor = OutlineColor,
                    ),
                )
            }

            else -> {
                // The card content receives selectedFilter as well, so the same state reaches
                // every entry card.
                val entry = options[index] as LoanItem
                BankCard { EntryCardContent(entry, selectedFilter) }
            }
        }
    }
}

/*
 * Draws a settings card with two switches, compact cards and reduce motion. Each switch is shown
 * from its own MutableState and wired to a PreferenceToggleAction built over the same
 * SharedPreferences and that state.
 */
package app.account

import android.content.SharedPreferences
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/** List item with the layout and motion switches, stored in [preferences]. */
@Composable
internal fun CompactMotionSettingsItem(
    preferences: SharedPreferences,
    compactCardsState: MutableState<Boolean>,
    reduceMotionState: MutableState<Boolean>,
) {
    BankCard {
        Text(
            text = localize("Motion & layout"),
            style = MaterialTheme.typography.titleLarge,
        )
        // Reading the state value during composition makes this card recompose, and the switch
        // redraw, whenever the state changes.
        val compactCards = compactCardsState.value
        // Keyed only on preferences, so the toggle object survives recomposition; a new
        // MutableState instance passed with the same preferences leaves the old one captured.
        val onCompactCardsChange = remember(preferences) {
            PreferenceToggleAction(preferences, compactCardsState, 1)
        }
        CompactCard(
            title = "Compact cards", subtitle = "Reduce vertical spacing on smaller screens", enabled = compactCards,
            onCheckedChange = onCompactCardsChange,
        )
        HorizontalDivider(color = DividerColor)
        val reduceMotion = reduceMotionState.value
        val onReduceMotionChange = remember(preferences) {
            PreferenceToggleAction(preferences, reduceMotionState, 2)
        }
        CompactCard(
            title = "Reduce motion", subtitle = "Prefer simpler transitions", enabled = reduceMotion,
            onCheckedChange = onReduceMotionChange,
        )
        // The footnote is localized, while the switch titles and subtitles go to CompactCard as
        // plain strings.
        Text(
            text = localize(
                "The core layout also adapts automatically from compact phones to tablets and desktop-sized Android emulators."
            ),
            color = MutedTextColor,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

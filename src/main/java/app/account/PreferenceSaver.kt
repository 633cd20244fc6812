/*
 * Saves a chosen setting both to a Compose state and to SharedPreferences, with the integer kind
 * picking the value type and key. The state is set first so the UI shows the new value at once,
 * and apply() writes the preference without blocking.
 */
package app.account

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

internal class PreferenceSaver(
    private val kind: Int,
    private val preferences: SharedPreferences,
    private val state: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if kind 0 is given anything but a String.
                val currency = p1 as String
                state.value = currency
                preferences.edit().putString("total_currency", currency).apply()
            }
            1 -> {
                val compact = p1 as Boolean
                state.value = compact
                preferences.edit().putBoolean("compact_cards", compact).apply()
            }
            else -> {
                // Every kind other than 0 and 1 lands here, so kind 2 from PreferenceToggleAction
                // saves reduced motion.
                val reduce = p1 as Boolean
                state.value = reduce
                preferences.edit().putBoolean("reduce_motion", reduce).apply()
            }
        }
    }
}

/** The saver of the switch for [kind] (1 compact cards, 2 reduced motion), as the settings items name it. */
@Suppress("UNCHECKED_CAST")
internal fun PreferenceToggleAction(preferences: SharedPreferences, state: MutableState<Boolean>, kind: Int) =
    PreferenceSaver(kind, preferences, state as MutableState<Any?>)

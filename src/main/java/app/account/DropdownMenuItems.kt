/*
 * Dropdown menu entries are emitted for a list of strings, one DropdownMenuItem per option. A
 * click first reports the option through onSelect and then sets the shared expanded state to
 * false, which closes the menu that reads it. An empty list emits no items.
 */
package app.account

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// One menu item per option; choosing one reports it and closes the menu.
@Composable
internal fun ColumnScope.OptionMenuItems(
    options: List<String>,
    onSelect: (String) -> Unit,
    expanded: MutableState<Boolean>,
) {
    // Duplicate strings become separate items that report the same value.
    for (option in options) {
        DropdownMenuItem(
            text = { Text(option) },
            onClick = {
                onSelect(option)
                expanded.value = false
            },
        )
    }
}

/**
 * The label is passed through localize, but onSelect still receives the untranslated option, so
 * callers compare against the original strings.
 */
@Composable
internal fun ColumnScope.LocalizedOptionMenuItems(
    options: List<String>,
    onSelect: (String) -> Unit,
    expanded: MutableState<Boolean>,
) {
    for (option in options) {
        DropdownMenuItem(
            text = { Text(localize(option)) },
            onClick = {
                onSelect(option)
                expanded.value = false
            },
        )
    }
}

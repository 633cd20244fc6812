// Stand-in for the shrunk build's name of androidx.compose.ui.focus.FocusRequesterModifierKt.
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

object a_2 {
    /** focusRequester(focusRequester). */
    @JvmStatic
    fun a(modifier: Modifier, focusRequester: FocusRequester): Modifier = modifier.focusRequester(focusRequester)
}

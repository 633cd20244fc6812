/*
 * Draws a value inside a BoxWithConstraints and picks the text size from the width available to
 * it.
 */
package app.account

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

class MaskedValueContent(val masked: Boolean, val text: String, val scale: Double) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val scope = p0 as BoxWithConstraintsScope
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changedInstance(scope)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // When masked is true, a non-blank text is formatted with scale and a blank one shows
            // a dash; when masked is false, six bullets are shown instead.
            val valueText = if (masked && !text.isBlank()) AccountUiUtils.formatAmount(text, scale) else if (masked) "\u2014" else "\u2022\u2022\u2022\u2022\u2022\u2022"
            // Narrow containers get the smaller font size
            P0.O1_2.b(valueText, null, l1.q_2.c, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                TextStyle.a((composer.consume(P0.U1_2.a) as Typography).displayLarge, 0L, Z3.S_2.b(if (scope.maxWidth.value < 340f) 36 else 43),
                    FontWeight.Medium, null, 0L, 0L, null, 16777209), composer, 384, 3120, 55290)
        }
        return Unit
    }
}

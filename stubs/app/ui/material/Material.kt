// Stand-in for the shrunk build's invented names of androidx.compose.material3: Text, IconButton,
// CircularProgressIndicator and the typography local. Colours and text units travel as packed Long
// values and sizes in dp as plain numbers.
package app.ui.material

import O1.color
import S0.content
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

object AppText {
    /** Text(text, ...). */
    @JvmStatic
    fun text(
        text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?,
        letterSpacing: Long, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = P0.O1_2.b(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, mask)
}

object AppTextStyleKey {
    @JvmField
    val local: ProvidableCompositionLocal<Typography> = P0.U1_2.a
}

object ButtonWidget {
    /** IconButton(onClick, modifier, enabled, colors, content). */
    @JvmStatic
    fun iconButton(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, content: Any, composer: Composer, changed: Int, mask: Int) =
        P0.o1_2.d(onClick, modifier, enabled, colors, content as Function2<*, *, *>, composer, changed, mask)
}

object ProgressIndicatorTokens {
    /**
     * CircularProgressIndicator(modifier, color, strokeWidth): the shrunk build passes the track
     * colour and the stroke cap as fixed placeholders and dropped the default mask, so both keep
     * their defaults.
     */
    @JvmStatic
    fun indicator(modifier: Modifier, color: Long, strokeWidth: Number, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int) {
        composer.content { CircularProgressIndicator(modifier, color(color), strokeWidth.toFloat().dp) }
    }
}

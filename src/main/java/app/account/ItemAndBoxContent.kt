/*
 * Renders one of two composables, chosen by the constructor used. Kind 0 shows the account error
 * banner above a six-step progress indicator. Kind 1 draws a bordered card sized by the width its
 * BoxWithConstraints parent offers. Both constructors fill the same five fields with different
 * types, and invoke casts them back according to kind.
 */
package app.account

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import S0.content
import androidx.compose.foundation.layout.navigationBarsPadding

/** Kind 0: error banner and step indicator list item; kind 1: card surface sized to the available width. */
class ItemAndBoxContent : (Any, Composer, Int) -> Unit {
    private val kind: Int
    /**
     * Holds the step titles for kind 0, or the navigation items for kind 1.
     */
    private val titles: List<*>
    private val position: Int
    private val owner: Any
    /**
     * Holds the step hints for kind 0, or the item selection callback for kind 1; a value that
     * does not match kind throws ClassCastException in invoke.
     */
    private val subtitles: Any

    constructor(
        viewModel: AccountViewModel,
        position: Int,
        titles: List<String>,
        subtitles: List<String>,
    ) {
        this.kind = 0
        this.titles = titles
        this.position = position
        this.owner = viewModel
        this.subtitles = subtitles
    }

    constructor(
        subtitles: List<NavItem>,
        owner: Screen,
        onSelect: Function1<*, *>,
        position: Int,
    ) {
        this.kind = 1
        this.titles = subtitles
        this.position = position
        this.owner = owner
        this.subtitles = onSelect
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any, p2: Composer, p3: Int) = p2.content {
        when (kind) {
            0 -> {
                val viewModel = owner as AccountViewModel
                val errorMessage = viewModel.errorMessage
                AccountUiUtils.ErrorBanner(
                    errorMessage,
                    onDismiss = viewModel::clearError,
                )
                // The step is passed unchanged, but the list index is clamped to 0..5: position 0
                // reads index 0 and position 9 reads index 5, so both lists need six entries.
                AccountUiUtils.StepIndicator(
                    step = position,
                    totalSteps = 6,
                    title = titles[position.coerceIn(1, 6) - 1] as String,
                    hint = (subtitles as List<String>)[position.coerceIn(1, 6) - 1],
                )
            }

            else -> {
                // Kind 1 requires p1 to be a BoxWithConstraintsScope; any width below 360 dp, such
                // as 340, selects the compact height, text size and padding.
                val maxWidth = (p1 as BoxWithConstraintsScope).maxWidth.value
                val s = maxWidth < 360
                val cardHeight = if (s) 78f else 84f
                val textSize = if (s) 10.5.sp else 12.sp
                val modifier = Modifier.fillMaxWidth(1f).navigationBarsPadding()
                    .padding(horizontal = if (s) 8.dp else 12.dp, vertical = 8.dp)
                val color = ColorTokens.colorWhite
                // The Int argument is a percentage of the shape size, not dp.
                val shape = RoundedCornerShape(32)
                val border = BorderStroke(1.dp, ColorTokens.colorBorder)
                Surface(
                    modifier = modifier,
                    shape = shape,
                    color = color,
                    tonalElevation = 0.dp,
                    shadowElevation = 3.dp,
                    border = border,
                    content = WeightedRowList(cardHeight, s, titles as List<NavItem>, owner as Screen, subtitles as (NavItem) -> Unit, textSize, position),
                )
            }
        }
    }
}

/*
 * Supplies one composable item that draws either a step header or a rendered PDF page, fixed at
 * construction. The page branch turns the available width into a pixel width and collects that
 * page's bitmap through FlowValueCollector into produced state. A spinner shows until the bitmap
 * arrives, then the image and a page counter. The bitmap is recycled when it is replaced or leaves
 * composition.
 */
package app.account

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Kind 0 is a header with a title and kind 1 is a page with a holder. The public constructors pair
 * them this way, which the cast and !! in invoke rely on.
 */
internal class PageImageItem private constructor(
    private val kind: Int,
    private val holder: PdfRendererHolder?,
    private val title: String?,
    private val index: Int,
) {
    constructor(holder: PdfRendererHolder, index: Int) : this(1, holder, null, index)
    constructor(title: String, index: Int) : this(0, null, title, index)

    /**
     * Only the page branch reads an argument: first must be a BoxWithConstraintsScope. Second and
     * third are never read.
     */
    @Composable
    operator fun invoke(first: Any?, second: Any?, third: Any?) {
        when (kind) {
            0 -> StepHeader(index, 6, "Identity verification", title as String)
            else -> {
                val scope = first as BoxWithConstraintsScope
                val holder = holder!!
                // Render width in pixels, kept within a sane range
                val widthPx = with(LocalDensity.current) { scope.maxWidth.toPx() }.roundToInt().coerceIn(640, 1800)
                // The keys restart the collection whenever the holder, page index or pixel width
                // changes.
                val bitmap by produceState<Bitmap?>(null, holder, index, widthPx) {
                    FlowValueCollector(holder, index, widthPx).collect(this)
                }
                val current = bitmap
                if (current == null) {
                    Box(
                        Modifier.fillMaxWidth().height(420.dp)
                            .background(l1.q_2.c, RoundedCornerShape(12.dp))
                            .border(1.dp, AppTheme.border, RoundedCornerShape(12.dp)),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator(Modifier.size(26.dp), color = AppTheme.primary, strokeWidth = 2.dp)
                    }
                } else {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Image(
                            current.asImageBitmap(),
                            "${localize("Page")} ${index + 1}",
                            Modifier.fillMaxWidth().aspectRatio(current.width.toFloat() / current.height)
                                .background(l1.q_2.c, RoundedCornerShape(12.dp))
                                .border(1.dp, AppTheme.border, RoundedCornerShape(12.dp)),
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Fit,
                        )
                        // The counter is 1-based, so index 0 of a 5-page document shows 1 / 5.
                        Text(
                            "${index + 1} / ${holder.renderer.pageCount}",
                            Modifier.fillMaxWidth(),
                            color = AppTheme.textSecondary,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    // Keyed on the bitmap, so a replaced or removed bitmap is recycled and its
                    // pixel memory freed.
                    DisposableEffect(current) { onDispose { current.recycle() } }
                }
            }
        }
    }
}

/*
 * Renders a page on Dispatchers.IO through willRaise.renderPage(tickerId, cycle) and assigns the
 * bitmap to a produceState scope, so the rendering runs off the main thread and the state update
 * recomposes the reader.
 */
package app.account

import android.graphics.Bitmap
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FlowValueCollector(
    private val willRaise: PdfRendererHolder,
    private val tickerId: Int,
    private val cycle: Int,
) {
    suspend fun collect(onNext: ProduceStateScope<Bitmap?>) {
        onNext.value = withContext(Dispatchers.IO) {
            willRaise.renderPage(tickerId, cycle)
        }
    }
}

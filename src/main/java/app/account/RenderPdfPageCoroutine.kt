/*
 * Renders one PDF page into a bitmap of the requested width, keeping the page's aspect ratio. The
 * lock serializes callers so that one page is open at a time.
 */
package app.account

import android.graphics.Bitmap
import kotlin.math.roundToInt

internal fun PdfRendererHolder.renderPage(index: Int, widthPx: Int): Bitmap = synchronized(lock) {
    val page = renderer.openPage(index)
    try {
        val scale = page.height.toFloat() / page.width
        // A 612 by 792 page at width 1080 gives 1080 × 1.294 ≈ 1398; a tiny result still gets a
        // height of 1.
        val height = (widthPx * scale).roundToInt().coerceAtLeast(1)
        Bitmap.createBitmap(widthPx, height, Bitmap.Config.ARGB_8888).apply { eraseColor(-1); page.render(this, null, null, 1) }
    } finally {
        // The page is closed even if bitmap creation or rendering throws.
        page.close()
    }
}

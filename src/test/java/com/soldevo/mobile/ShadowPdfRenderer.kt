// Stand-in for the device's PDF renderer (android.graphics.pdf.PdfRenderer and its Page), which
// Robolectric 4.18.1 neither shadows nor can run (the platform's renderer is native): it reads the
// pages of a plain PDF (each page's MediaBox and the text lines its content shows with Tj) and
// draws those lines in black (drawn pixels need Robolectric's native graphics mode).
package com.soldevo.mobile

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.FileInputStream
import java.io.IOException

@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    /** A page: its size in points, where its text starts, the font size, the line height and the lines. */
    class Page(val width: Int, val height: Int, val x: Float, val y: Float, val size: Float, val leading: Float, val lines: List<String>)

    /**
     * Holds the shadowed renderer; openPage passes it on so the page's shadow can find these
     * pages.
     */
    @RealObject
    lateinit var real: PdfRenderer
    lateinit var pages: List<Page>

    @Implementation
    fun __constructor__(input: ParcelFileDescriptor) {
        // ISO-8859-1 turns each byte into one char, so binary streams never fail decoding.
        val text = FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
        if (!text.startsWith("%PDF-")) throw IOException("file not in PDF format or corrupted")
        // Maps each object number to its body. The lazy match ends each body at its first endobj,
        // and a repeated number keeps the last body.
        val objects = Regex("""(\d+) 0 obj(.*?)endobj""", RegexOption.DOT_MATCHES_ALL).findAll(text).associate { it.groupValues[1] to it.groupValues[2] }
        // Gives the first capture of pattern as a Float, or default when there is none: "72 720
        // Td" gives 72 for the x pattern.
        fun number(source: String, pattern: String, default: Float) = Regex(pattern).find(source)?.groupValues?.get(1)?.toFloat() ?: default
        // Pages come in file order, and the \b keeps /Pages out. A page must carry its own
        // /MediaBox, or the !! below throws.
        pages = objects.values.filter { Regex("""/Type\s*/Page\b""").containsMatchIn(it) }.map { page ->
            val box = Regex("""/MediaBox\s*\[([^\]]*)]""").find(page)!!.groupValues[1].trim().split(Regex("\\s+")).map(String::toFloat)
            // Only a single "N 0 R" reference is read; otherwise the page gets no lines and the
            // default sizes.
            val content = Regex("""/Contents\s+(\d+) 0 R""").find(page)?.let { objects[it.groupValues[1]] }.orEmpty()
            // The backslash of an escape is dropped, so "(a\)b) Tj" gives a)b.
            val lines = Regex("""\(((?:\\.|[^\\)])*)\)\s*Tj""").findAll(content).map { it.groupValues[1].replace(Regex("""\\(.)"""), "$1") }
            // MediaBox [0 0 612 792] gives a 612 by 792 page. x and y come from the first Td, the
            // size from the first Tf (else 12) and the leading from the first TL (else 14).
            Page(
                (box[2] - box[0]).toInt(), (box[3] - box[1]).toInt(), number(content, """([\d.]+)\s+[\d.]+\s+Td""", 0f),
                number(content, """[\d.]+\s+([\d.]+)\s+Td""", 0f), number(content, """([\d.]+)\s+Tf""", 12f), number(content, """([\d.]+)\s+TL""", 14f), lines.toList(),
            )
        }
    }

    @Implementation
    fun getPageCount() = pages.size

    @Implementation
    fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(
        PdfRenderer.Page::class.java, ClassParameter.from(PdfRenderer::class.java, real), ClassParameter.from(Int::class.javaPrimitiveType, index),
    )

    @Implementation
    fun close() = Unit
}

@Implements(PdfRenderer.Page::class)
class ShadowPdfRendererPage {
    lateinit var page: ShadowPdfRenderer.Page

    @Implementation
    fun __constructor__(renderer: PdfRenderer, index: Int) {
        page = Shadow.extract<ShadowPdfRenderer>(renderer).pages[index]
    }

    @Implementation
    fun getWidth() = page.width

    @Implementation
    fun getHeight() = page.height

    /** Draws the page's lines scaled to [destination], from the top left as the PDF places them. */
    @Implementation
    fun render(destination: Bitmap, clip: Rect?, transform: Matrix?, mode: Int) {
        // The scale comes from the width alone, and clip, transform and mode are ignored: a
        // 612-point page drawn into 1224 pixels gives a scale of 2.
        val scale = destination.width / page.width.toFloat()
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textSize = page.size * scale }
        val canvas = Canvas(destination)
        page.lines.forEachIndexed { line, text -> canvas.drawText(text, page.x * scale, (page.height - page.y + line * page.leading) * scale, paint) }
    }

    @Implementation
    fun close() = Unit
}

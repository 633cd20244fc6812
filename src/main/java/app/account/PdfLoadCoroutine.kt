/*
 * Downloads a PDF, caches it under the app cache directory and opens it with the platform
 * PdfRenderer, publishing bytes, renderer holder and error through Compose state. Failures with a
 * user message stop the loop, and other failures are retried after a growing delay.
 */
package app.account

import Y3.S3_2
import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.runtime.MutableState
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

// Retries with a doubling delay until the PDF opens or a user-facing error is known.
suspend fun CoroutineScope.loadPdf(
    viewModel: AccountViewModel,
    url: String,
    context: Context,
    pdfRenderer: MutableState<PdfRendererHolder?>,
    pdfBytes: MutableState<ByteArray?>,
    pdfError: MutableState<String?>,
) {
    var delayMs = 1_000L
    val maxDelayMs = 12_000L
    // Ends once a renderer is published or the scope is no longer active.
    while (isActive && pdfRenderer.value == null) {
        try {
            val bytes = viewModel.api.getWithTimeout(url = url)
            // The file name is derived from url.hashCode(), so repeated loads of the same URL
            // overwrite one cache file.
            val file = File(context.cacheDir, "pdf-${S3_2.a(url.hashCode())}.pdf")
            withContext(Dispatchers.IO) { file.writeBytes(bytes) }
            val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            pdfBytes.value = bytes
            // Bytes that are not a PDF close the descriptor before the error is handled below.
            pdfRenderer.value = PdfRendererHolder(descriptor, try { PdfRenderer(descriptor) } catch (error: Throwable) { descriptor.close(); throw error })
            pdfError.value = null
            return
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            val userMessage = AccountViewModel.userMessageFor(error)
            if (userMessage != null) {
                pdfError.value = userMessage
                return
            }
            delay(delayMs)
            // Delays run 1, 2, 4, 8, then 12 seconds, because 16 is capped to 12 and stays there.
            delayMs = (delayMs * 2).coerceAtMost(maxDelayMs)
        }
    }
}

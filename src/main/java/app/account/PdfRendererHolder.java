/*
 * Pairs a PdfRenderer with the file descriptor it reads, and closes both together as an
 * AutoCloseable.
 */
package app.account;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import kotlin.ResultKt;

public final class PdfRendererHolder implements AutoCloseable {

    public final ParcelFileDescriptor descriptor;
    public final PdfRenderer renderer;
    public final Object lock;

    public PdfRendererHolder(ParcelFileDescriptor parcelfiledescriptor, PdfRenderer pdfrenderer) {
        descriptor = parcelfiledescriptor;
        renderer = pdfrenderer;
        lock = new Object();
    }

    @Override
    public final void close() {
        // The renderer is closed first. A failure there is caught, so the descriptor is still
        // closed afterwards.
        try {
            renderer.close();
        }catch(Throwable throwable) {
            // The failure result is built but not rethrown, so close does not throw from either
            // step.
            ResultKt.createFailure(throwable);
        }
        try {
            descriptor.close();
            return;
        }catch(Throwable throwable2) {
            ResultKt.createFailure(throwable2);
        }
    }
}

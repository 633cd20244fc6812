// Stand-in for the shrunk build's names of androidx.compose.ui.platform.coreshims: ViewCompatShims'
// API 30 and API 29 parts and ContentCaptureSessionCompat; each hands on to the real member.
package H1

import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.annotation.RequiresApi
import androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat
import androidx.compose.ui.platform.coreshims.ViewCompatShims

object c_2 {
    /** setImportantForContentCapture(view, IMPORTANT_FOR_CONTENT_CAPTURE_YES). */
    @JvmStatic
    fun i(view: View) = ViewCompatShims.setImportantForContentCapture(view, ViewCompatShims.IMPORTANT_FOR_CONTENT_CAPTURE_YES)
}

object a_2 {
    /** getContentCaptureSession. */
    @JvmStatic
    @RequiresApi(29)
    fun a(view: View): ContentCaptureSession? = view.contentCaptureSession
}

/** ContentCaptureSessionCompat of [session] for [view]. */
@RequiresApi(29)
fun b_2(session: ContentCaptureSession, view: View): ContentCaptureSessionCompat =
    ContentCaptureSessionCompat.toContentCaptureSessionCompat(session, view)

// Stand-in for the shrunk build's name of ProcessCameraProvider.getInstance (androidx.camera.lifecycle),
// which it moved into this class: the future of the process's camera provider.
package Z3

import android.content.Context
import androidx.camera.lifecycle.ProcessCameraProvider
import app.concurrent.PendingFuture

object j0_2 {
    @JvmStatic
    fun a(context: Context) = PendingFuture(ProcessCameraProvider.getInstance(context))
}

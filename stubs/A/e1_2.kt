// Stand-in for the shrunk build's name of CameraX's ProcessCameraProvider internals
// (androidx.camera.lifecycle): the CameraX instance it made and the application context, set once
// CameraX has started.
package A

import android.content.Context

class e1_2 {
    var cameraX: G.w_2? = null
        private set
    var context: Context? = null
        private set

    fun i(cameraX: G.w_2, context: Context) {
        this.cameraX = cameraX
        this.context = context
    }
}

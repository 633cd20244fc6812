// Stand-in for the shrunk build's invented name of CameraX view's surface provider: the current request, its surface and the completion pending.
package view

import android.view.Surface

class SurfaceProvider {
    @JvmField var currentRequest: core.SurfaceRequest? = null
    @JvmField var currentSurface: Surface? = null
    @JvmField var pendingCompletion: recording.PendingCompletion? = null
}

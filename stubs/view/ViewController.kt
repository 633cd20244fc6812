// Stand-in for the shrunk build's invented name of CameraX view's controller: where its surface requests go.
package view

import core.SurfaceRequest

class ViewController(@JvmField val requestHandler: RequestHandler) {
    fun interface RequestHandler {
        fun onRequest(request: SurfaceRequest)
    }
}

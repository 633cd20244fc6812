// Stand-in for the shrunk build's invented name of camera-pipe's controller of capture requests.
package capture

fun interface CaptureController {
    fun submit(request: CaptureRequest)
}

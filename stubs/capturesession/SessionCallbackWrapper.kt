// Stand-in for the shrunk build's invented name of camera-pipe's wrapper of a capture session's CaptureCallback.
package capturesession

import android.hardware.camera2.CameraCaptureSession

class SessionCallbackWrapper(@JvmField val captureCallback: CameraCaptureSession.CaptureCallback)

// Stand-in for the shrunk build's name of CameraX's CameraCaptureResultImageInfo
// (androidx.camera.core.internal): the image info of a capture result.
package S

class b_2(private val result: a0.h_2) : G.e0_2.ImageInfo {
    override fun e(): Long = result.timestamp
}

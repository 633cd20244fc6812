// Stand-in for the shrunk build's name of CameraX's ImageAnalysis.Analyzer (androidx.camera.core):
// CameraX hands each frame to analyze; the shrunk build's analyzers take it in a, as the
// SettableImageProxy (v0_2) that wraps it.
package G

import android.util.Size
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

interface H_2 : ImageAnalysis.Analyzer {
    fun a(image: v0_2)

    override fun analyze(image: ImageProxy) {
        val info = object : e0_2.ImageInfo {
            override fun e() = image.imageInfo.timestamp

            override fun f() = image.imageInfo.rotationDegrees
        }
        val frame = object : e0_2 {
            override fun a() = image.height

            override fun b() = image.width

            override fun l() = info

            override fun y() = image.image

            override fun close() = image.close()
        }
        a(v0_2(frame, Size(image.width, image.height), info))
    }

    /** analyze, for a frame already wrapped. */
    fun analyze(image: v0_2) = a(image)
}

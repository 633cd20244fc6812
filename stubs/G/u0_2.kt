// Stand-in for the shrunk build's name of CameraX's RotationProvider as its merged shutdown reads it
// (its lock, orientation listener, listeners and last rotation are private to androidx.camera.view).
package G

import android.view.OrientationEventListener

class u0_2(@JvmField val b: OrientationEventListener) {
    @JvmField val a = Any()
    @JvmField val c = HashMap<Any?, Any?>()
    @JvmField var d = -1
}

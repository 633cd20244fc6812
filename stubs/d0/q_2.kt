// Stand-in for the shrunk build's name of CameraX's video capabilities (androidx.camera.video),
// internal there: the dynamic ranges a camera records in and the size of each quality.
package d0

import android.util.Size

class q_2(val ranges: Set<G.C_2?>, val sizes: Map<f, Size>) {
    constructor() : this(emptySet(), emptyMap())
}

// Stand-ins for the shrunk build's invented names of CameraX camera-pipe's 3A update and its default
// metering regions.
package pipe

import android.hardware.camera2.params.MeteringRectangle
import graph.GraphSession
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

object MeteringRegions {
    /** No metering region of its own: the camera meters the whole frame. */
    val DEFAULT = arrayOf(MeteringRectangle(0, 0, 0, 0, 0))
}

/**
 * update3A touches nothing on the session and returns a Deferred already completed with Unit.
 * camera-pipe's own call submits the modes and regions to the camera.
 */
object SessionUpdates {
    /** Sets the 3A modes and regions on [session] (a null mode stays as it is); completes once set. */
    fun update3A(
        session: GraphSession, aeMode: Int?, afMode: Int?, awbMode: Int?,
        aeRegions: List<MeteringRectangle>?, afRegions: List<MeteringRectangle>?, awbRegions: List<MeteringRectangle>?, defaults: Int,
    ): Deferred<Any?> = CompletableDeferred(Unit)
}

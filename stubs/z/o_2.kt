// Stand-in for the shrunk build's name of the camera id of CameraX's camera2 pipeline.
package z

object o_2 {
    /** The camera id as shown in traces and logs. */
    @JvmStatic
    fun b(cameraId: String): String = "camera $cameraId"
}

// Stand-in for the shrunk build's name of camera-pipe's camera presence source (CameraX), internal there:
// its scope and the presence it reports.
package r

import kotlinx.coroutines.CoroutineScope

class H_2(@JvmField val Z: CoroutineScope, private val read: () -> Any?) {
    /** The cameras present now. */
    fun value(): Any? = read()
}

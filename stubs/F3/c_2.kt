// Stand-in for the shrunk build's name of the Play services cloud messaging RPC client, which talks
// to Google Play services over IPC (not rebuilt here).
package F3

import android.os.Bundle

interface c_2 {
    /** Sends [data]; the task completes with the reply. */
    fun a(data: Bundle): f4.n_2
}

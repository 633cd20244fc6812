// Stand-in for the shrunk build's name of com.google.android.gms.common.GoogleApiAvailability.
package G3

import com.google.android.gms.common.GoogleApiAvailability

object d_2 {
    /** The shared instance. */
    @JvmField
    val d: GoogleApiAvailability = GoogleApiAvailability.getInstance()
}

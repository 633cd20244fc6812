// Stand-in for the shrunk build's name of the Play services cloud messaging proxy for a remote
// "com.google.android.gms.iid.IMessengerCompat" binder.
package F3

import android.os.IBinder

class h_2(@JvmField val binder: IBinder)

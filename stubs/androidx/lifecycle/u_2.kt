// Stand-in for the shrunk build's name of androidx.lifecycle.LifecycleOwner: only another name of it.
package androidx.lifecycle

typealias u_2 = LifecycleOwner

// Stand-in for the shrunk build's name of Compose UI's weak reference (androidx.compose.ui.node),
// the platform's WeakReference on Android.
package D1

typealias C0_2 = java.lang.ref.WeakReference<Any?>

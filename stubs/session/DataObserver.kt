// Stand-in for the shrunk build's invented name of an observer of a CameraX state observable.
package session

fun interface DataObserver {
    fun onData(value: encoder.StateValue?)
}

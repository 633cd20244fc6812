// Stand-in for the shrunk build's invented name of CameraX's state observable: its current value and its observers.
package encoder

open class ObservableState {
    @JvmField var value: encoder.StateValue? = null
    @JvmField val observers = HashMap<session.DataObserver, Any?>()
}

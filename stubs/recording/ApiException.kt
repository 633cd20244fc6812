// Stand-in for the shrunk build's invented name of a recorder (CameraX video) with its publisher of record events.
package recording

class ApiException(@JvmField val events: Events) {
    fun interface Events {
        fun publish(event: RecordEvent)
    }
}

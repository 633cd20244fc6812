// Stand-in for the shrunk build's name of androidx.compose.runtime.snapshots.SnapshotKt, whose lock
// and apply observer list are private to Compose runtime: a plain lock and list of observers.
package c1

object n_2 {
    /** lock. */
    @JvmField
    val b = Any()

    /** applyObservers: replaced as a whole under [b], never changed in place. */
    @JvmField
    var g: List<Any?> = emptyList()
}

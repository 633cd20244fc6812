// Stand-in for the shrunk build's name of an MP4 muxer's file writer: its metadata entries, the next
// track id (Y) and the tracks (V: the sorted index, W: in order of adding).
package Q2

class f {
    val metadata = ArrayList<P2.b_2>()
    @JvmField var Y = 1
    @JvmField val V = Tracks()
    @JvmField val W = ArrayList<i>()

    class Tracks {
        @JvmField val c = ArrayList<i>()
    }

    /** Adds a metadata entry. */
    fun c(entry: P2.b_2) {
        metadata.add(entry)
    }
}

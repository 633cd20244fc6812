// Stand-in for the shrunk build's name of a comparator of several kinds; kind 4 orders an MP4
// muxer's tracks by their duration.
package D1

class B_2(private val kind: Int) : Comparator<Any?> {
    /**
     * Ignores kind: every instance orders by b, as kind 4 does.
     */
    override fun compare(first: Any?, second: Any?): Int = (first as Q2.i).b.compareTo((second as Q2.i).b)
}

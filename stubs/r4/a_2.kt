// Stand-in for the shrunk build's name of the transport runtime's wall-time clock.
package r4

class a_2 {
    /** getTime: now, in milliseconds. */
    fun h(): Long = System.currentTimeMillis()
}

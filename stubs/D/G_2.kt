// Stand-in for the shrunk build's name of an unidentified library type that holds a group of items.
package D

class G_2(
    /** The items of the group. */
    @JvmField val l: Collection<z.A_2>,
)

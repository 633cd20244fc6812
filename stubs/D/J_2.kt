// Stand-in for the shrunk build's name of an unidentified library type that holds the order of items.
package D

class J_2(
    /** The items in their order. */
    @JvmField val Z: List<z.A_2>,
)

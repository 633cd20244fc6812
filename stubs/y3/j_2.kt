// Stand-in for the shrunk build's name of the transport runtime's WorkInitializer: the event store and
// the work scheduler that uploads each stored transport's events.
package y3

class j_2(@JvmField val b: z3.d_2, @JvmField val c: c_2)

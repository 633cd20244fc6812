// Stand-in for the shrunk build's name of the transport runtime's Uploader as its merged critical
// section reads it: the event store it uploads from.
package y3

class i_2(@JvmField val i: z3.d_2)

// Stand-in for the shrunk build's name of a clock of the merged library code; [kind] says which
// (2: uptime).
package X3

class w_2(@JvmField val kind: Int)

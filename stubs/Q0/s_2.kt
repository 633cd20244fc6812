// Stand-in for the shrunk build's name of a library class built for an owner of type Q0.t_2
// (identity unknown): holds the owner.
package Q0

class s_2(@JvmField val owner: t_2)

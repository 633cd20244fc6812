// Stand-in for the shrunk build's name of the CCT backend's BatchedLogRequest: the log requests sent at once.
package r3

class j_2(@JvmField val a: List<Any?>)

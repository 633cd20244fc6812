// Stand-in for the shrunk build's name of kotlin.Triple: only another name of it.
package D4

typealias p_2 = Triple<Any?, Any?, Any?>

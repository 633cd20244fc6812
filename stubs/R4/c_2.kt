// Stand-in for the shrunk build's name of kotlin.jvm.functions.Function1: only another name of it.
package R4

typealias c_2 = Function1<Any?, Any?>

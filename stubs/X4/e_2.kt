// Stand-in for the shrunk build's name of kotlin.reflect.KFunction: only another name of it.
package X4

typealias e_2 = kotlin.reflect.KFunction<*>

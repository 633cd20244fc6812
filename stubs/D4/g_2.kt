// Stand-in for the shrunk build's name of kotlin.Lazy: only another name of it.
package D4

typealias g_2 = Lazy<Any?>

// Stand-in for the shrunk build's name of kotlin.LazyThreadSafetyMode: only another name of it.
package D4

typealias h_2 = LazyThreadSafetyMode

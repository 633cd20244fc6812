// Stand-in for the shrunk build's invented names of kotlin.Unit and kotlin.Triple: only other names
// of them.
package app.base

typealias OptionTriple = Triple<Any?, Any?, Any?>

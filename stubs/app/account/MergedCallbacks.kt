// Stand-in for the shrunk build's invented names of the one-value callbacks that R8 merged into
// MultiCallbackAdapter: each is only a function of one value.
package app.account

typealias VoidCallback = (Any?) -> Void?
typealias ValueCallback = (Any?) -> Any?
typealias ValueHandler = (Any?) -> Any?

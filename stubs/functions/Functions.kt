// Stand-in for the shrunk build's invented names of kotlin.jvm.functions: each name here is only
// another name of the real type.
package functions

typealias Action0 = Function0<Any?>
typealias Action1 = Function1<Any?, Any?>
typealias Action3 = Function3<Any?, Any?, Any?, Any?>

// Stand-in for the shrunk build's invented names of kotlin.jvm.functions: each name here is only
// another name of the real type.
package app.functions

typealias Action3 = Function3<Any?, Any?, Any?, Any?>
typealias ComposableAction = Function0<Any?>
typealias ComposableFunction1 = Function1<Any?, Any?>
typealias ComposableFunction3 = Function3<Any?, Any?, Any?, Any?>

// The shrunk build's name of ComponentActivity's observer that hands the back-invoked dispatcher on.
package b

typealias e_2 = activity.LifecycleBinding

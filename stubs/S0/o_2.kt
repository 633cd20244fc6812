// Stand-in for the shrunk build's short names of the Compose runtime (androidx.compose.runtime):
// each name here is only another name of the real type.
package S0

typealias o_2 = androidx.compose.runtime.Composer
typealias Composer = androidx.compose.runtime.Composer
typealias g0_2 = androidx.compose.runtime.State<Any?>

// Stand-in for the shrunk build's name of androidx.compose.foundation.lazy.LazyItemScope.
package D0

typealias c_2 = androidx.compose.foundation.lazy.LazyItemScope

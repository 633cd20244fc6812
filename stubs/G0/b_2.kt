// Stand-in for the shrunk build's name of androidx.compose.foundation.relocation.BringIntoViewRequester.
package G0

typealias b_2 = androidx.compose.foundation.relocation.BringIntoViewRequester

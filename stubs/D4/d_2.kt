// Stand-in for the shrunk build's name of kotlin.NoWhenBranchMatchedException: only another name of it.
package D4

typealias d_2 = NoWhenBranchMatchedException

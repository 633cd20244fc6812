// Stand-in for the shrunk build's invented name of kotlinx.coroutines.ThreadContextElement: only
// another name of it.
package coroutines.core

typealias ReturnableState = kotlinx.coroutines.ThreadContextElement<*>

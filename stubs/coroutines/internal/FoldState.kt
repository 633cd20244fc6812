// Stand-in for the shrunk build's invented name of kotlinx.coroutines.internal.ThreadState, the
// state that a fold over thread-context elements carries.
package coroutines.internal

class FoldState

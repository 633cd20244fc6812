// Stand-in for the shrunk build's invented name of kotlinx.coroutines.CancelHandler, the handler
// that a cancellable continuation keeps for its cancellation.
package coroutines.core

interface CancelHandler

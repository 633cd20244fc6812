// Stand-in for the shrunk build's name of the transport runtime's SynchronizationGuard.CriticalSection:
// work run under the guard (execute).
package A3

interface b_2 {
    fun d(): Any?
}

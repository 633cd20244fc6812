// Stand-in for the shrunk build's invented name of an executor that marks the threads running its work.
package worker

class GuardedExecutor {
    @JvmField val running = ThreadLocal<Boolean>()
}

// Stand-in for the shrunk build's invented name of a group of stream clients: its parent group, its members and the clients attached to it.
package session

open class SessionGroup(parent: SessionGroup?) {
    @JvmField val parent: SessionGroup = parent ?: this
    @JvmField val members = HashSet<Any?>()
    @JvmField val attached = HashSet<Any?>()
}

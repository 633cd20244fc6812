// Stand-in for the shrunk build's invented name of an active group of stream clients within its parent group.
package session

class ActiveSessionGroup(parent: SessionGroup) : SessionGroup(parent)

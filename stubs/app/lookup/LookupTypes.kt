// Stand-ins for the shrunk build's invented names of the library internals that the merged code in
// src/main/java/app/lookup names: plain types with just the members it uses.
package app.lookup

/** A sequence of int keys (code points) that KeyTreeNode files by its keys. */
class KeySequence(private val keys: IntArray) {
    fun keyAt(index: Int) = keys[index]
}

/** The owner that a SessionHolder keeps. */
class SessionOwner

/** A SessionHolder's own state. */
class SessionState

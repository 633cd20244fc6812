// Stand-in for the shrunk build's name of a provider of the transport runtime's scheduler; a plain
// type with the member the merged factory uses.
package m2

interface b_2 {
    fun get(): Any?
}

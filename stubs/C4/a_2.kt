// Stand-in for the shrunk build's name of a provider of one value (javax.inject.Provider as the
// camera2 pipeline and the transport runtime use it).
package C4

interface a_2 {
    fun get(): Any?
}

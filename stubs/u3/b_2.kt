// Stand-in for the shrunk build's name of dagger's Factory as the transport runtime's generated
// factories implement it (ConfigProvider's merged variants); a plain type with the member they use.
package u3

interface b_2 {
    fun get(): Any?
}

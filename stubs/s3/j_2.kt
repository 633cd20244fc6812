// Stand-in for the shrunk build's name of the transport runtime's TransportContext: the transport its
// events go to, by name.
package s3

class j_2(@JvmField val a: String)

// Stand-in for the shrunk build's name of the transport runtime's CCT backend (CctTransportBackend):
// the encoder of its requests and its read timeout in milliseconds.
package q3

import com.google.firebase.encoders.DataEncoder

class b_2(@JvmField val a: DataEncoder, @JvmField val g: Int)

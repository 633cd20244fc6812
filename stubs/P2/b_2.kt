// Stand-in for the shrunk build's name of an MP4 metadata entry: its key, value and type indicator.
package P2

class b_2(val key: String, val value: ByteArray, val type: Int)

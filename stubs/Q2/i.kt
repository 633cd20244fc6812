// Stand-in for the shrunk build's name of an MP4 muxer's track: its id and its duration in ms.
package Q2

class i(@JvmField val a: Int, @JvmField val b: Long)

// Stand-in for the shrunk build's name of the media muxer's holder: the muxer it writes with (U).
package B

class c_2(@JvmField var U: Any?)

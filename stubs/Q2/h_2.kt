// Stand-in for the shrunk build's name of an MP4 muxer's failure.
package Q2

class h_2(message: String?) : Exception(message)

// Stand-in for the shrunk build's name of an MP4 muxer: whether it has started (a) and the file's
// writer (d).
package Q2

class e_2(@JvmField val d: Any?) {
    @JvmField var a = false
}

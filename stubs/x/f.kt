// Stand-in for the shrunk build's name of CameraX's stream use case support: the API level from
// which a camera advertises its stream use cases.
package x

object f {
    @JvmField val a = 33
}

// Stand-in for the shrunk build's name of androidx.core.util.Supplier as CameraX's config resolvers
// implement it (ConfigProvider's merged variants); a plain type with the member they use.
package r2

interface c_2 {
    fun get(): Any?
}

// Stand-in for the shrunk build's name of CameraX's encoder profiles of one dynamic range, internal
// there: per profile slot, the sizes by MIME type.
package i0

class d_2(@JvmField val a: Map<*, *>)

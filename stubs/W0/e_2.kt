// Stand-in for the shrunk build's name of the transport runtime's holder of the application context
// (a dagger instance factory); a plain type.
package W0

/**
 * Takes null, which dagger's InstanceFactory.create rejects.
 */
class e_2(
    /** The held instance. */
    @JvmField val T: Any?,
)

// Stand-in for the shrunk build's name of ML Kit's MlKitContext (not served): the process-wide
// registry of ML Kit's components, of which the app asks for the face detector's (z4.d_2).
package t4

class g_2 private constructor() {
    private val components = mapOf<Class<*>, Any>(z4.d_2::class.java to z4.d_2())

    /** get: the component of [type]. */
    fun a(type: Class<*>): Any = components.getValue(type)

    companion object {
        // This registry is always ready, while ML Kit's getInstance throws until ML Kit has been
        // initialized.
        private val instance = g_2()

        /** getInstance. */
        @JvmStatic
        fun c(): g_2 = instance
    }
}

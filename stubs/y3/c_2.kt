// Stand-in for the shrunk build's name of the transport runtime's work scheduler; a plain type.
package y3

interface c_2 {
    /** Schedules the upload of [context]'s events, [attempt] being the try number. */
    fun a(context: s3.j_2, attempt: Int, force: Boolean)
}

// Stand-in for the shrunk build's name of the CCT backend's HTTP response: the status code, the
// redirect address (or null) and the wait before the next request in milliseconds.
package M

import java.net.URL

class L_2(@JvmField val a: Int, @JvmField val b: URL?, @JvmField val c: Long)

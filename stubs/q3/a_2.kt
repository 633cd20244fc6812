// Stand-in for the shrunk build's name of the CCT transport backend's HTTP request: its address, the
// batch of log requests and the API key (or null).
package q3

import java.net.URL

class a_2(@JvmField val U: URL, @JvmField val V: r3.j_2, @JvmField val W: String?)

// Stand-in for the shrunk build's name of the CCT backend's LogResponse: how long to wait before the
// next request, in milliseconds.
package r3

import org.json.JSONObject
import java.io.Reader

class n_2(@JvmField val a: Long) {
    /**
     * A missing nextRequestWaitMillis gives 0 here. The CCT backend's parser throws IOException
     * instead.
     */
    companion object {
        /** Reads the response's JSON body. */
        @JvmStatic
        fun a(reader: Reader): n_2 = n_2(JSONObject(reader.readText()).optLong("nextRequestWaitMillis"))
    }
}

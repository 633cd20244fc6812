// Stand-in for the shrunk build's names of Compose UI's text input session
// (androidx.compose.ui.platform.AndroidPlatformTextInputSession, internal there) and of the
// InputMethodSession it starts (I0_2): the text input service a session stops, and the
// input connections a method session closes when it is disposed.
package E1

import androidx.compose.ui.text.input.PlatformTextInputService
import java.util.concurrent.atomic.AtomicReference

class b0_2(
    /** textInputService. */
    @JvmField val U: TextInput,
) {
    /** androidx.compose.ui.text.input.TextInputService, whose fields are private there. */
    class TextInput(
        /** platformTextInputService. */
        @JvmField val a: PlatformTextInputService,
    ) {
        /** _currentInputSession. */
        @JvmField
        val b = AtomicReference<Any?>(null)
    }
}

class I0_2(
    @JvmField val request: L0.u_2,
    @JvmField val onAllConnectionsClosed: Function0<*>,
) {
    /** lock. */
    @JvmField
    val c = Any()

    /** connections: weak references to the input connections handed out. */
    @JvmField
    val d = U0.e_2(arrayOfNulls<D1.C0_2>(16))

    /** disposed. */
    @JvmField
    var e = false
}

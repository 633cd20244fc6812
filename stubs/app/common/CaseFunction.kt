// Stand-in for the shrunk build's merged lambda class of Compose UI's text input
// (androidx.compose.ui.platform.AndroidPlatformTextInputSession, internal there): kind 5 is the
// input method session's onAllConnectionsClosed, which ends the session's text input.
package app.common

import E1.b0_2

class CaseFunction(private val session: b0_2, private val kind: Int) : () -> Unit {
    override fun invoke() {
        session.U.b.set(null)
        session.U.a.stopInput()
    }
}

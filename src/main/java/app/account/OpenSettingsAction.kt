/*
 * A no-argument callback that opens the app's settings screen whatever mode it is given.
 */
package app.account

import android.content.Context

class OpenSettingsAction(private val context: Context, private val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            else -> AmountFormatter.openAppSettings(context)
        }
    }
}

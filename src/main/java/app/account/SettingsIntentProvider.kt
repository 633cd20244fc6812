/*
 * Returns a no-argument action chosen by kind. Kind 0 opens biometric enrollment on API 30 and
 * later, or security settings on older versions. Kind 1 opens this app's notification settings.
 * Any other kind creates a RotationProvider for context and returns it without starting anything.
 */
package app.account

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.camera.view.RotationProvider

class SettingsIntentProvider(val context: Context, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> context.startActivity((if (Build.VERSION.SDK_INT >= 30) Intent("android.settings.BIOMETRIC_ENROLL").putExtra("android.provider.extra.BIOMETRIC_AUTHENTICATORS_ALLOWED", 15) else Intent("android.settings.SECURITY_SETTINGS")).addFlags(268435456))
        1 -> context.startActivity(Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", context.packageName))
        else -> RotationProvider(context)
    }
}

package app.account

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable

/** The settings screens' composable contents. */
object SettingsLambdaCache {
    /** The confirm button of a device session's sign-out dialog. */
    @JvmField val buttonLabel = ButtonContent(0, null, "Sign out")

    /** The line above and below a card's rows (SettingsItemLambda's divider cards). */
    @JvmField val topDividerContent: @Composable ColumnScope.() -> Unit = { HorizontalDivider(color = AppTheme.colorBackground) }
    @JvmField val bottomDividerContent = topDividerContent
}

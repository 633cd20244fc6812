/*
 * Holds composable contents and button data for the settings screens as static fields, so callers
 * reuse one instance instead of building a new lambda on each use. The divider fields and the list
 * footer are ready-made composable lambdas. buttonLabel supplies the sign-out confirm label.
 */
package app.account

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.HorizontalDivider
import S0.content
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The settings screens' composable contents. */
object SettingsLambdaCache {
    /** The confirm button of a device session's sign-out dialog. */
    @JvmField val buttonLabel = ButtonContent(0, null, "Sign out")

    /** The line above and below a card's rows (SettingsItemLambda's divider cards). */
    @JvmField val topDividerContent: @Composable ColumnScope.() -> Unit = { HorizontalDivider(color = AppTheme.colorBackground) }
    /**
     * Refers to the same lambda object as topDividerContent, so the lines above and below a card
     * always look alike, and editing the top one changes both.
     */
    @JvmField val bottomDividerContent = topDividerContent

    /** The room below the last card of the personal-information list. */
    @JvmField val footerItem = composableLambdaInstance(-1190385430, false, { _: LazyItemScope, composer: Composer, _: Int ->
        composer.content { Spacer(Modifier.height(24.dp)) }
    })
}

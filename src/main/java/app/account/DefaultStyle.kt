package app.account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Shared composable contents of the app's buttons and lists. */
object DefaultStyle {
    /** The confirm button of the beneficiary's removal dialog. */
    @JvmField val buttonLabel = ButtonContent(0, null, "Remove")

    /** The open conversion requests' empty state. */
    @JvmField val textStyle30: @Composable LazyItemScope.() -> Unit = {
        EmptyCard(localize("No conversion requests yet."), null, R.drawable.ic_conversion)
    }
}

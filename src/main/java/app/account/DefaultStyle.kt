package app.account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/** Shared composable contents of the app's buttons and lists. */
object DefaultStyle {
    /** The confirm button of the beneficiary's removal dialog. */
    @JvmField val buttonLabel = ButtonContent(0, null, "Remove")

    /** The heading over an application's documents. */
    @JvmField val documentsHeader = composableLambdaInstance(-1722146379, false, @Composable { _: LazyItemScope -> SectionHeader(localize("Documents")) })

    /** An application whose details are not there. */
    @JvmField val emptyDetails = composableLambdaInstance(
        1203458871, false, @Composable { _: LazyItemScope -> EmptyMessage(localize("The application's details are not available.")) },
    )

    /** The open conversion requests' empty state. */
    @JvmField val textStyle30: @Composable LazyItemScope.() -> Unit = {
        EmptyCard(localize("No conversion requests yet."), null, R.drawable.ic_conversion)
    }

    /** The note over the loan application's assets (TransferScreenContent). */
    @JvmField val textStyle46: @Composable LazyItemScope.() -> Unit = {
        SupportUiKt.InfoText(localize("Each of these is optional: leave out what you don't own."))
    }
}

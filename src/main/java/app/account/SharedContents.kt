package app.account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/** Shared composable contents of the app's buttons and lists. */
object SharedContents {
    /** The confirm button of the beneficiary's removal dialog. */
    @JvmField val buttonLabel = ButtonContent(0, null, "Remove")

    /** The heading over an application's documents (TransferSlotContent's). */
    @JvmField val documentsHeader = ContentSlots.supportingDocumentsHeader

    /** An application still loading: its card with TransferSlotContent's text, as the loan's placeholder draws it. */
    @JvmField val emptyDetails: (LazyItemScope, Composer, Int) -> Unit = { _, composer, _ ->
        BankUi.SectionCard(null, null, null, ContentSlots.loadingApplicationCard, composer, 3072, 7)
    }

    /** The open conversion requests' empty state. */
    @JvmField val noConversionRequestsItem: @Composable LazyItemScope.() -> Unit = {
        EmptyCard(localize("No conversion requests yet."), null, R.drawable.ic_conversion)
    }

    /** The note over the loan application's assets (LoanApplicationStepItems). */
    @JvmField val assetsNote: @Composable LazyItemScope.() -> Unit = {
        InfoTextItem(localize("Each of these is optional: leave out what you don't own."))
    }
}

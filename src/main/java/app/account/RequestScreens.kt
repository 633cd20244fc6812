package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The support requests' screens under the holder name their restart lambdas call. */
object RequestScreens {
    /** The chat of the request on show. */
    @JvmStatic
    @Composable
    fun MessageThreadScreen(viewModel: AccountViewModel, id: Long) = SupportUiKt.MessageScreen(viewModel)

    /** A support request's chat (SupportUiKt.SupportChatScreen), under the name its restart lambda (PrefetchAction 0) calls. */
    @JvmStatic
    @Composable
    @NonRestartableComposable
    fun RequestDetailScreen(viewModel: AccountViewModel, id: Long, readOnly: Boolean) = SupportUiKt.SupportChatScreen(viewModel, id, readOnly)

    /** A conversion request's chat (ConversionChatContent), under the name its restart lambda (PrefetchAction 1) calls. */
    @JvmStatic
    @Composable
    @NonRestartableComposable
    fun RequestDetailSheet(viewModel: AccountViewModel, id: Long, readOnly: Boolean) = ConversionChatContent(viewModel, id, readOnly)

    /** [text] in [color] (packed; 0 for the primary colour). */
    @JvmStatic
    @Composable
    fun StyledText(text: String, color: Long, modifier: Modifier) = Text(localize(text), modifier, color = packedColor(color, AppTheme.colorPrimary))
}

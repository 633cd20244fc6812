package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The support requests' screens under the holder name their restart lambdas call. */
object RequestScreens {
    /** The chat of the request on show. */
    @JvmStatic
    @Composable
    fun MessageThreadScreen(viewModel: AccountViewModel, id: Long) = SupportUiKt.MessageScreen(viewModel)

    /** Request [id] of either list: its subject, status, details and dates, and the way into its chat. */
    @JvmStatic
    @Composable
    fun RequestDetailScreen(viewModel: AccountViewModel, id: Long, showChat: Boolean) {
        val ticket = (viewModel.ticketsState.value + viewModel.archivedTicketsState.value).firstOrNull { it.id == id } ?: return
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(ticket.subject, style = MaterialTheme.typography.titleMedium)
            StatusBadge(ticket.status)
            InfoRow(localize("Request"), ticket.ticketNo)
            InfoRow(localize("Topic"), localize(ticket.category))
            Text(ticket.details)
            InfoRow(localize("Updated"), ticket.updatedAt)
            ticket.closedAt?.let { InfoRow(localize("Closed"), it) }
            if (showChat) PrimaryButton(localize("Open chat"), { viewModel.loadTicket(id) }, Modifier.fillMaxWidth())
        }
    }

    @JvmStatic
    @Composable
    fun RequestDetailSheet(viewModel: AccountViewModel, id: Long, showChat: Boolean) = BankCard { RequestDetailScreen(viewModel, id, showChat) }

    /** [text] in [color] (packed; 0 for the primary colour). */
    @JvmStatic
    @Composable
    fun StyledText(text: String, color: Long, modifier: Modifier) = Text(localize(text), modifier, color = packedColor(color, AppTheme.colorPrimary))
}

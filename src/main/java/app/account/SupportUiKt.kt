/*
 * Builds the support and settings UI in Compose: the request list, the three-step new request, a
 * request's chat with its polling and composer, message bubbles split into HTML text and tables,
 * the legal and contact page, and the settings and password pieces. Screens read AccountViewModel
 * state and turn taps into actions built from it. Loading runs in LaunchedEffect blocks whose keys
 * decide when they restart. Many pieces have a @Composable form plus a Composer-taking overload
 * that draws it through content, and some are wrapped in restartable with a lambda that redraws
 * them with the same arguments.
 */
package app.account

import S0.content
import S0.restartable
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.widget.TextView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/** The languages the app is offered in. */
val languages = listOf("en", "de", "cs", "lv", "ru", "uz", "kk")

/** The icons of the new support request's topic rows (AccountItemContent 8). */
val icon_beneficiary_transfers = R.drawable.ic_transfer
/**
 * A plain drawable resource id, like the transfers icon above it, read wherever the topic rows are
 * built.
 */
val icon_beneficiary_kyc = R.drawable.ic_identity

/** Opens the chat of a request of a list (ItemClickAction): read-only from the archive, kind 0. */
fun SupportTicketAction(viewModel: AccountViewModel, ticket: SupportTicket, kind: Int): () -> Unit = { ItemClickAction(viewModel, ticket, kind).invoke() }

/**
 * Draws the request card through ComposableRouter with selector 11, passing the ambient composer
 * and 0 as its changed bits.
 */
@Composable
fun RequestCardItem(ticket: SupportTicket, onClick: () -> Unit) = ComposableRouter(0, 11, ticket, onClick)(currentComposer, 0)

/** A muted explanatory line, drawn by its restart lambda (TextContentLambda 3). */
@Composable
fun InfoTextItem(text: String) = TextContentLambda(text, 0, 3)(currentComposer, 0)

/** A short label in a pill, drawn by its restart lambda (TextContentLambda 2). */
@Composable
fun ActionChipItem(text: String) = TextContentLambda(text, 0, 2)(currentComposer, 0)

/**
 * The body of a request's card (SupportRequestCardContent): its subject, number and topic, unread
 * replies, details and status (one variant, 0).
 */
fun SupportTicketContent(ticket: SupportTicket, @Suppress("UNUSED_PARAMETER") variant: Int): @Composable ColumnScope.() -> Unit = {
    val subtitle = listOf(ticket.ticketNo, ticket.category).filter { it.isNotBlank() }.joinToString(" · ")
    SupportRequestCardContent(BankCardData(ticket.subject, subtitle = subtitle, status = ticket.status, note = ticket.details, badge = ticket.unread))
}

/** The support and settings screens' small pieces. */
object SupportUiKt {
    /**
     * This is the same list instance as the top-level languages, so both names give the same seven
     * tags in the same order.
     */
    @JvmField val languages = app.account.languages

    /** The language choices under their title, as ClickHandler draws them. */
    @JvmStatic
    fun LanguagePicker(title: String, onSelect: (String) -> Unit, selected: String, composer: Composer, changed: Int, default: Int) =
        composer.content { app.account.LanguagePicker(title, onSelect, selected) }

    /** A setting that is on or off: title, what it does and its switch; its restart lambda (DocumentPickerContent) draws it again. */
    @JvmStatic
    @Composable
    @NonRestartableComposable
    fun SettingRow(title: String, subtitle: String, checked: Boolean, onCheckedChange: (Boolean) -> Any?) =
        currentComposer.restartable(-1106468937, DocumentPickerContent(title, subtitle, checked, onCheckedChange, 0)) {
            // The restart lambda holds the same four arguments as this body, so a restarted scope
            // redraws the row with the values it was last given.
            SettingRowContent(title, subtitle, checked, onCheckedChange)
        }

    /**
     * Private, so callers reach the row only through SettingRow and its restart scope.
     */
    @Composable
    private fun SettingRowContent(title: String, subtitle: String, checked: Boolean, onCheckedChange: (Boolean) -> Any?) {
        // Full width with 8 dp above and below; children are centred vertically so the two-line
        // text block and the switch line up.
        Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the texts all the width the switch leaves, and the 12 dp end
            // padding keeps long text clear of the switch.
            Column(Modifier.weight(1f).padding(end = 12.dp)) {
                // The title uses the primary colour and the subtitle the muted variant, the same
                // pair InfoText uses for explanations.
                Text(title, color = AppTheme.colorPrimary, style = MaterialTheme.typography.titleMedium)
                Text(subtitle, color = AppTheme.colorPrimaryVariant, style = MaterialTheme.typography.bodySmall)
            }
            // The switch shows only the checked value passed in. A flip calls onCheckedChange and
            // ignores its result, so the row changes only once the caller passes a new checked.
            Switch(checked, { onCheckedChange(it) })
        }
    }

    /** The Preferences screen (ProfileScreens.kt), under the name its lowered callers use. */
    @JvmStatic
    @Composable
    fun PreferencesSection(viewModel: AccountViewModel) = app.account.PreferencesSection(viewModel)

    /** A short label in a pill. */
    @JvmStatic
    @Composable
    fun ActionChip(text: String) {
        // The background comes before the padding in the chain, so the pill covers the 12 by 6 dp
        // padding around the text.
        Text(
            text, Modifier.background(AppTheme.colorAccent, CircleShape).padding(horizontal = 12.dp, vertical = 6.dp),
            color = AppTheme.colorPrimary, style = MaterialTheme.typography.labelMedium,
        )
    }

    /** A muted explanatory line. */
    @JvmStatic
    @Composable
    fun InfoText(text: String) = Text(text, color = AppTheme.colorPrimaryVariant, style = MaterialTheme.typography.bodySmall)

    // ---- Support: the requests, the new request, a request's chat, the archive, contact and legal pages.

    /** The support screen: contact, a new request and the open requests, with the way to the archive. */
    @JvmStatic
    @Composable
    fun RequestsList(viewModel: AccountViewModel) {
        // As it shows, the requests load (RefreshJob).
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(viewModel, block = RefreshJob(viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        // ScreenActions 2 builds the list: the error, the new request, the requests (the open ones, then the recently closed ones) and the contacts.
        val (closed, open) = viewModel.ticketsState.value.partition { it.status == "closed" }
        // partition puts the matches first, so closed holds the tickets whose status is exactly
        // "closed" and open holds all the others, blank or unknown statuses included. Both are
        // copied into ArrayLists and passed to ScreenActions in the order open, viewModel, closed.
        @Suppress("UNCHECKED_CAST")
        val content = ScreenActions(ArrayList(open), viewModel, ArrayList(closed), LocalContext.current, 2) as LazyListScope.() -> Unit
        // The padding is 16 dp around the list and 12 dp between items. Because ticketsState.value
        // is read above, the list rebuilds whenever the tickets change.
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp), content = content)
    }

    /** A request in a list: its title, status and last change. */
    @JvmStatic
    @Composable
    fun RequestCardItem(ticket: SupportTicket, onClick: () -> Unit) {
        // The whole card takes the tap. The caller's onClick decides what opens, for example a
        // read-only chat from the archive.
        ContentCard(Modifier.clickable(onClick = onClick), content = SupportTicketContent(ticket, 0))
    }

    /** The subject of a request (its number when it has none), its number and topic, and its unread replies. */
    @JvmStatic
    @Composable
    fun RequestTitle(ticket: SupportTicket, color: Long) {
        // The texts sit on the left and the optional unread chip on the right, centred against
        // each other.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) leaves the chip only its own width at the end.
            Column(Modifier.weight(1f)) {
                // A blank subject falls back to the ticket number. color is a Color's packed value
                // carried as a Long and turned back with toULong, as MessageBubble passes it, so
                // an ARGB int would not give the intended colour.
                Text(ticket.subject.ifBlank { ticket.ticketNo }, color = Color(color.toULong()), style = MaterialTheme.typography.titleMedium)
                // Blank parts are dropped before the join: number "A-12" with category "Cards"
                // gives "A-12 · Cards", number alone gives "A-12", and neither gives an empty
                // line.
                InfoTextItem(listOf(ticket.ticketNo, ticket.category).filter { it.isNotBlank() }.joinToString(" · "))
            }
            // There is no chip at zero unread. Counts above nine collapse, so 3 shows "3" and 14
            // shows "9+".
            if (ticket.unread > 0) ActionChipItem(if (ticket.unread > 9) "9+" else "${ticket.unread}")
        }
    }

    /**
     * The three steps of a new request, as ScreenContentBuilder (kind 4) lists them: its topic, its
     * subject, then the details and files to send.
     */
    @JvmStatic
    @Composable
    fun RequestSection(viewModel: AccountViewModel) {
        // The current screen picks the step: NewSupportTopic is 2, NewSupportMessage is 3, and
        // every other screen is 1.
        val step = when (viewModel.currentScreen) {
            Screen.NewSupportTopic -> 2
            Screen.NewSupportMessage -> 3
            else -> 1
        }
        // Keyed on step, so this runs again only when the step changes. Step 1 restores the saved
        // draft, and steps 2 and 3 hand their number to syncProfileName.
        LaunchedEffect(step) { if (step == 1) viewModel.restoreSupportDraft() else viewModel.syncProfileName(step) }
        // Remembered without a key, so one ConfigProvider lasts across all three steps while this
        // section stays in composition, and what the form holds survives moving between steps.
        val form = remember { ConfigProvider() }
        // ScreenContentBuilder receives the step, so the same LazyColumn shows a different step's
        // rows as the screen changes.
        @Suppress("UNCHECKED_CAST")
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp),
            content = ScreenContentBuilder(step, viewModel, form, 4) as LazyListScope.() -> Unit)
    }

    /** The files picked for the new request (at most five), and the button that picks them. */
    @JvmStatic
    @Composable
    fun AttachmentList(viewModel: AccountViewModel) {
        // GetMultipleContents hands back the picked Uris. Its handler is remembered per viewModel,
        // so a new viewModel gets a fresh DashboardHandler.
        val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents(), remember(viewModel) { DashboardHandler(viewModel, 6) })
        // The launch action is rebuilt only when the launcher changes, not on every recomposition.
        val pick = remember(picker) { LaunchPickerAction(c.h_2(picker), 3) }
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // One preview per file, in the order viewModel.attachments holds them. Each preview
            // gets its own ActionRunnable bound to that uri.
            for (uri in viewModel.attachments) AccountUiUtils.AttachmentPreview(uri, ActionRunnable(10, viewModel, uri), null)
            // The add button is drawn below every preview, whether or not any file is picked yet.
            SecondaryButton(localize("Add files"), pick, Modifier.fillMaxWidth(), R.drawable.ic_attach)
        }
    }

    /**
     * The chat of the request on show (ChatLazyColumnBuilder 0): its messages, refreshed every 5
     * seconds while it is open (a closed one from the archive loads once, syncCoroutine), and,
     * unless it is closed or opened from the archive, the field and buttons to answer with text
     * (SubmitAction 1) or files.
     */
    @JvmStatic
    @Composable
    fun MessageScreen(viewModel: AccountViewModel) {
        // Only a SupportChat screen carries a chat, so on any other screen nothing is drawn.
        val chat = viewModel.currentScreen as? SupportChat ?: return
        SupportChatScreen(viewModel, chat.id, chat.readOnly)
    }

    /** Request [id]'s chat, [readOnly] once closed or opened from the archive; its restart lambda (PrefetchAction 0) draws it again. */
    @JvmStatic
    @Composable
    @NonRestartableComposable
    fun SupportChatScreen(viewModel: AccountViewModel, id: Long, readOnly: Boolean) = currentComposer.restartable(-1297453066, PrefetchAction(viewModel, id, readOnly, 0, 0)) {
        // Remembered, so the scroll position survives recompositions as messages arrive.
        val listState = rememberLazyListState()
        // Keyed on id, so opening another request cancels and restarts the load. A read-only chat
        // runs the one-off sync, and an open one runs pollSession until the id changes or the chat
        // leaves composition.
        LaunchedEffect(id) { if (readOnly) syncCoroutine(viewModel, id)() else pollSession(viewModel, id) }
        // Keyed on the message count, so PollingRefresher runs again with the list state whenever
        // messages are added or removed. A change that keeps the count the same does not trigger
        // it.
        LaunchedEffect(viewModel.ticketMessagesState.value.size) { PollingRefresher(viewModel, listState)() }
        Column(Modifier.fillMaxSize()) {
            // weight(1f) lets the messages fill whatever height the composer or the closed notice
            // leaves. The language goes to the builder along with the viewModel.
            LazyColumn(Modifier.weight(1f).fillMaxWidth(), listState, PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp),
                content = ChatLazyColumnBuilder(0, viewModel, viewModel.language))
            // The composer appears only when the chat is not read-only and chatEnabledState is
            // true. Otherwise the closed notice shows, even when the only cause is a disabled
            // chat.
            if (!readOnly && viewModel.chatEnabledState.value) {
                // Picked files upload in viewModelScope, so the upload is not cancelled when this
                // composable leaves composition.
                MessageComposer(4, { uris -> viewModel.viewModelScope.launch(block = uploadAttachmentsCoroutine(uris, viewModel, id)) }) {
                    // SubmitAction receives the field's state and builds the action that the send
                    // button runs.
                    SubmitAction(viewModel, id, it, 1)
                }
            } else {
                // The same notice covers both read-only chats and chats with chat disabled.
                Box(Modifier.fillMaxWidth().padding(16.dp)) { InfoTextItem(localize("This request is closed. You can read its messages.")) }
            }
        }
    }

    /**
     * The answer in a chat: text, which the action that [send] makes of the field's state sends
     * (SubmitAction), or files, handed to [onFiles] as soon as they are picked (LaunchPickerAction [pickKind]).
     */
    @Composable
    internal fun MessageComposer(pickKind: Int, onFiles: (List<Uri>) -> Unit, send: (MutableState<String>) -> () -> Any?) {
        // The draft text lives only in this composition, so leaving the chat drops it.
        val text = remember { mutableStateOf("") }
        val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents(), onFiles)
        // Built as AttachmentList builds its action, but with the caller's pickKind.
        val pick = remember(picker) { LaunchPickerAction(c.h_2(picker), pickKind) }
        Column(Modifier.fillMaxWidth().background(AppTheme.colorWhite).padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Multi-line, and every change is written straight into text.
            FormTextField(text.value, { text.value = it }, localize("Message"), singleLine = false)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // weight(1f) gives the attach button the width the 48 dp send button leaves.
                SecondaryButton(localize("Attach files"), pick, Modifier.weight(1f), R.drawable.ic_attach)
                // The send icon (ButtonContent2 3) is muted while there is nothing to send.
                val onSend = remember(text) { send(text) }
                // remember(text) keys on the state object, not its string, so the send action is
                // built once and can read whatever text is current at the tap.
                androidx.compose.material3.FilledIconButton({ onSend() }, Modifier.size(48.dp), shape = AppTheme.Shapes.medium) {
                    // ButtonContent2 gets the current text, so the icon's look follows what is
                    // typed.
                    ButtonContent2(text.value, 3)(currentComposer, 0)
                }
            }
        }
    }

    /** A day of the chat, above its first message. */
    @JvmStatic
    @Composable
    fun DateHeader(text: String) {
        // The day label is a chip centred across the chat, with 6 dp above it.
        Box(Modifier.fillMaxWidth().padding(top = 6.dp), contentAlignment = Alignment.Center) { ActionChipItem(text) }
    }

    /**
     * An overload for callers that pass a Composer; changed is unused and the composable form is
     * drawn through content.
     */
    @JvmName("DateHeaderLowered")
    fun DateHeader(text: String, composer: Composer, changed: Int) = composer.content { DateHeader(text) }

    /** A notice of the bank in the chat (a request closed ...): its title and text, centred. */
    @JvmStatic
    @Composable
    fun SystemMessage(message: ChatMessage) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // The title shows only when it is present and not blank.
            message.systemTitle?.takeIf { it.isNotBlank() }?.let { Text(it, color = AppTheme.colorPrimary, fontWeight = FontWeight.SemiBold) }
            // The text is HTML. Html.fromHtml in compact mode turns it to plain text, and trim
            // drops the line breaks block tags leave at the ends.
            InfoTextItem(Html.fromHtml(message.text, Html.FROM_HTML_MODE_COMPACT).toString().trim())
        }
    }

    /**
     * An overload that takes a Composer and draws SystemMessage through content.
     */
    @JvmName("SystemMessageLowered")
    fun SystemMessage(message: ChatMessage, composer: Composer, changed: Int) = composer.content { SystemMessage(message) }

    /** A message of the customer (on the right) or of the bank's operator (on the left), with its rich text, files and time. */
    @JvmStatic
    @Composable
    fun MessageBubble(viewModel: AccountViewModel, message: ChatMessage, isOwn: Boolean) {
        // Own messages use white text on primary and others use primary on white. This text colour
        // also goes to the tables, the HTML text and the time.
        val color = if (isOwn) AppTheme.colorWhite else AppTheme.colorPrimary
        // Own messages align to the end and others to the start.
        Box(Modifier.fillMaxWidth(), contentAlignment = if (isOwn) Alignment.CenterEnd else Alignment.CenterStart) {
            // Bubbles grow up to 320 dp wide, then wrap.
            Column(
                Modifier.widthIn(max = 320.dp).background(if (isOwn) AppTheme.colorPrimary else AppTheme.colorWhite, AppTheme.Shapes.large).padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // htmlNodes splits the message into text and table nodes in reading order. Tables
                // and text get the colour as a packed Long.
                for (node in htmlNodes(message.text, isOwn)) {
                    when (node) {
                        is HtmlTable -> CallbackWrapper(node.rows, color.value.toLong(), 0, 0)(currentComposer, 0)
                        is HtmlText -> TextActionLauncher(node.html, Html.fromHtml(node.html, Html.FROM_HTML_MODE_COMPACT).toString().trim(), color.value.toLong(), Modifier.fillMaxWidth(), 0, 1)(currentComposer, 0)
                    }
                }
                // DispatchLambda2 draws what follows the body for this message, given the same
                // viewModel, message and isOwn.
                DispatchLambda2(viewModel, message, isOwn, 0)(currentComposer, 0)
                // The time is HH:mm in the device zone at 70% alpha, and empty when createdAt does
                // not parse.
                Text(timeOf(message.createdAt), color = color.copy(alpha = 0.7f), style = MaterialTheme.typography.labelSmall)
            }
        }
    }

    /**
     * An overload that takes a Composer and draws MessageBubble through content.
     */
    @JvmName("MessageBubbleLowered")
    fun MessageBubble(viewModel: AccountViewModel, message: ChatMessage, isOwn: Boolean, composer: Composer, changed: Int) =
        composer.content { MessageBubble(viewModel, message, isOwn) }

    /** The files of a message, by name. */
    @JvmStatic
    @Composable
    fun AttachmentItem(viewModel: AccountViewModel, message: ChatMessage, isOwn: Boolean) {
        val color = if (isOwn) AppTheme.colorWhite else AppTheme.colorPrimary
        // One row per file; an empty list draws nothing.
        for (file in message.attachments) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                AppIcon(R.drawable.ic_attach, null, Modifier.size(16.dp), color)
                // optString gives an empty string when "name" is missing, so such a file shows
                // only its icon.
                Text(file.optString("name"), Modifier.padding(start = 6.dp), color, style = MaterialTheme.typography.bodySmall)
            }
        }
    }

    /** Markup in a text view, in [color] (a Color's packed value); [text] is what the screen reads of it. */
    @JvmStatic
    @Composable
    fun HtmlBody(html: String, text: String, color: Long, modifier: Modifier) {
        // AndroidView creates the TextView once, and HtmlTextViewUpdater applies the HTML and
        // colour on each update. The semantics carry the plain text so accessibility reads it.
        AndroidView(::TextView, modifier.semantics { this.text = AnnotatedString(text) }, update = HtmlTextViewUpdater(html, color, 15f, false))
    }

    /**
     * A table of a message (ResponsiveRow's grid of its rows, as wide as the widest row), scrolled
     * sideways where it is wider than the message; its restart lambda (CallbackWrapper 0) draws it again.
     */
    @JvmStatic
    @Composable
    @NonRestartableComposable
    fun TableGrid(rows: ArrayList<*>, color: Long) = currentComposer.restartable(-1950457137, CallbackWrapper(rows, color, 0, 0)) {
        // Remembered, so the sideways scroll position survives recompositions.
        val scrollState = rememberScrollState()
        // The column count is the longest row's size: rows of 2, 3 and 1 cells give 3, and no rows
        // give 0. Every row must be a List, or the cast throws.
        val grid = ResponsiveRow(rows.maxOfOrNull { (it as List<*>).size } ?: 0, scrollState, rows, color)
        // BoxWithConstraints gives the grid the width the bubble allows, which it can compare with
        // its own width.
        BoxWithConstraints { grid.invoke(this, currentComposer, 0) }
    }

    /** The bank's legal pages and how to reach it. */
    @JvmStatic
    @Composable
    fun LegalPage(viewModel: AccountViewModel) {
        // The context is read during composition so the click actions can start activities with
        // it.
        val context = LocalContext.current
        // The padding sits inside the scroll, so it scrolls with the content.
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            BankCard {
                Text(localize("Legal information"), style = MaterialTheme.typography.titleLarge)
                InfoTextItem(localize("These pages are opened from the current bank server resolved through remote configuration."))
                // LegalLinkAction kinds 0 to 3 are these four pages in this order; ContactRows
                // uses 4 for e-mail and 5 for phone.
                LinkRow(R.drawable.ic_document, localize("Terms and conditions")) { LegalLinkAction(viewModel, context, 0).invoke() }
                LinkRow(R.drawable.ic_document, localize("Privacy policy")) { LegalLinkAction(viewModel, context, 1).invoke() }
                LinkRow(R.drawable.ic_document, localize("AML policy")) { LegalLinkAction(viewModel, context, 2).invoke() }
                LinkRow(R.drawable.ic_document, localize("Confidentiality")) { LegalLinkAction(viewModel, context, 3).invoke() }
            }
            BankCard {
                Text(localize("Contact the bank"), style = MaterialTheme.typography.titleLarge)
                ContactRows(viewModel)
            }
        }
    }

    /** The bank's support e-mail and phone, each opening the app that writes or dials; its hours below. */
    @Composable
    private fun ContactRows(viewModel: AccountViewModel) {
        val context = LocalContext.current
        val brand = viewModel.brand
        // Each contact row appears only when the brand has that value, so a brand with none leaves
        // just the title.
        if (brand.supportEmail.isNotBlank()) LinkRow(R.drawable.ic_email, brand.supportEmail) { LegalLinkAction(viewModel, context, 4).invoke() }
        if (brand.supportPhone.isNotBlank()) LinkRow(R.drawable.ic_smartphone, brand.supportPhone) { LegalLinkAction(viewModel, context, 5).invoke() }
        // The hours are plain text, not tappable.
        if (brand.supportHours.isNotBlank()) InfoTextItem(brand.supportHours)
    }

    @Composable
    private fun LinkRow(icon: Int, label: String, onClick: () -> Unit) {
        // clickable comes before the padding, so the 10 dp above and below is part of the tap
        // area.
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            AppIcon(icon, null, Modifier.size(20.dp), AppTheme.colorPrimary)
            Text(label, Modifier.padding(start = 12.dp), AppTheme.colorPrimary, style = MaterialTheme.typography.bodyLarge)
        }
    }

    /** Opens a page of the bank's server ([path], e.g. /legal/terms) in the browser. */
    @JvmStatic
    fun openLink(viewModel: AccountViewModel, context: Context, path: String) {
        // The URL is baseUrl and resolvePath(path) joined as strings. runCatching swallows any
        // failure, such as ActivityNotFoundException when nothing can open the link, and the tap
        // then does nothing.
        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.api.baseUrl + viewModel.api.resolvePath(path)))) }
    }

    /** The day of [value] (an ISO date and time) in [language], as the chat heads it; blank when it isn't a date. */
    @JvmStatic
    fun formatDate(value: String, language: String): String = runCatching {
        // The value needs an offset. Moving it to the device zone can change the day: 23:30 at
        // offset Z falls on the next day for a device at UTC+2. Any parse failure gives a blank
        // string.
        OffsetDateTime.parse(value).atZoneSameInstant(ZoneId.systemDefault())
            .format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG).withLocale(Locale.forLanguageTag(language)))
    }.getOrDefault("")

    private fun timeOf(value: String): String = runCatching {
        // A 24-hour clock in the device zone, for example 09:05; an unparsable value gives a blank
        // string.
        OffsetDateTime.parse(value).atZoneSameInstant(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("HH:mm"))
    }.getOrDefault("")

    // ---- The pieces the Java restart lambdas redraw.

    /** A settings-style row, in the restart lambda's argument order (ArgumentAction). */
    @JvmStatic
    fun ClickableRow(icon: Int, changed: Int, onClick: () -> Any?, composer: Composer, title: String, subtitle: String) =
        composer.content { SettingsRowBody(icon, localize(title), localize(subtitle), onClick) }

    /** The customer's name under the screen's icon. */
    @JvmStatic
    @Composable
    fun IconHeader(viewModel: AccountViewModel, icon: Int) = Row(verticalAlignment = Alignment.CenterVertically) {
        IconBadge(icon)
        // Falls back to the brand's name when there is no user or no full name.
        Text(viewModel.userState.value?.fullName ?: viewModel.brand.name, Modifier.padding(start = 12.dp), style = MaterialTheme.typography.titleMedium)
    }

    /** An icon and the string resource beside it, in [tint] (packed) at [size] dp. */
    @JvmStatic
    @Composable
    fun IconText(icon: Int, modifier: Modifier = Modifier, tint: Long = 0L, text: Int = 0, size: Int = 20) =
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            // The icon and the text share this colour, derived from tint with colorPrimary as
            // packedColor's second argument.
            val color = packedColor(tint, AppTheme.colorPrimary)
            AppIcon(icon, null, Modifier.size(size.dp), color)
            // A text id of 0 draws the icon alone.
            if (text != 0) Text(androidx.compose.ui.res.stringResource(text), Modifier.padding(start = 8.dp), color = color)
        }

    /** The release on offer, downloaded and installed from here. */
    @JvmStatic
    @Composable
    fun DownloadButton(viewModel: AccountViewModel) = InstallUpdateButton(viewModel)

    /** The password change: the three fields and the button that sends them. */
    @JvmStatic
    @Composable
    fun PasswordForm(viewModel: AccountViewModel) = Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The three field values are remembered across recompositions of this form.
        val current = remember { mutableStateOf("") }
        val replacement = remember { mutableStateOf("") }
        val confirm = remember { mutableStateOf("") }
        // Errors are keyed by field name, so each field shows only its own message, for example
        // under "new_password".
        val errors = viewModel.fieldErrorsState.value
        // One mask is shared by all three fields.
        val hidden = androidx.compose.ui.text.input.PasswordVisualTransformation()
        FormTextField(current.value, { current.value = it }, localize("Current password"), visualTransformation = hidden,
            isError = "current_password" in errors, supportingText = errors["current_password"])
        FormTextField(replacement.value, { replacement.value = it }, localize("New password"), visualTransformation = hidden,
            isError = "new_password" in errors, supportingText = errors["new_password"])
        FormTextField(confirm.value, { confirm.value = it }, localize("Confirm new password"), visualTransformation = hidden,
            isError = "confirm_new_password" in errors, supportingText = errors["confirm_new_password"])
        // The button is enabled only while busyState is false.
        PrimaryButton(localize("Update password"), {
            // changePassword is an extension from ChangePasswordCoroutine, so it is called inside
            // with(). It runs in viewModelScope, so leaving the screen does not cancel it.
            viewModel.viewModelScope.launch { with(ChangePasswordCoroutine) { viewModel.changePassword(current.value, replacement.value, confirm.value) } }
        }, Modifier.fillMaxWidth(), !viewModel.busyState.value)
    }
}

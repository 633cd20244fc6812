/*
 * Gathers the formatters, JSON readers, state setters and composables that the screens and their
 * restart lambdas call by name under one object. Most members are one-line delegations to
 * top-level functions of the same package. Members that take a Composer and change masks pass them
 * through unchanged, so they must run inside the current composition. The @Composable members
 * build small pieces straight from the AccountViewModel's states, such as rows, cards, dialogs and
 * buttons, reading those states on every redraw. resolveTerms is a suspend function that downloads
 * a document through a hand-built continuation.
 */
package app.account

import S0.content
import S0.restartable
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import S0.content
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import org.json.JSONArray
import org.json.JSONObject

/** The shared formatters and JSON readers under the holder name the screens and loaders call them by (bodies in Formatting.kt). */
object AmountFormatter {
    /** A row that opens something: its icon, title and what it opens (ClickHandler's kind 1). */
    @JvmStatic
    fun TitleActionRow(changed: Int, icon: Int, onClick: () -> Any?, composer: Composer, title: String, subtitle: String) =
        composer.content { SettingsRowBody(icon, title, subtitle, onClick) }

    /**
     * Takes the currency first and the amount second, the same order as formatMoney, and adds no
     * formatting of its own.
     */
    fun formatAmount(currency: String, amount: Double): String = formatMoney(currency, amount)

    /**
     * Returns exactly what formatAccountNumber returns for the same input.
     */
    fun formatNumber(number: String): String = formatAccountNumber(number)

    /**
     * Passes the bytes, file name and MIME type unchanged to the package-level saveToDownloads.
     */
    @JvmStatic
    fun saveToDownloads(context: Context, bytes: ByteArray, name: String, mime: String) = app.account.saveToDownloads(context, bytes, name, mime)

    /** The system's back from [phase], as the top bar's arrow goes back (SystemBackAction). */
    @JvmStatic
    fun navigateBack(viewModel: AccountViewModel, phase: Screen) = viewModel.navigateBack(phase)

    /**
     * The call is package-qualified so it reaches the top-level maskAccountNumber. An unqualified
     * call would resolve to this member and recurse without end.
     */
    fun maskAccountNumber(number: String): String = app.account.maskAccountNumber(number)

    /**
     * Package-qualified for the same reason: an unqualified call would call this member again.
     */
    fun accountTypeLabel(type: String): String = app.account.accountTypeLabel(type)

    /**
     * Accepts a null object and leaves its handling to the package-level parseUser.
     */
    fun parseUser(json: JSONObject?): BankUser = app.account.parseUser(json)

    /**
     * Gives the same list as toObjectList, since both go through the JSONArray extension
     * toJsonObjectList.
     */
    fun toJsonObjects(array: JSONArray): List<JSONObject> = array.toJsonObjectList()

    /**
     * A second name for toJsonObjects, with the same conversion.
     */
    fun toObjectList(array: JSONArray): List<JSONObject> = array.toJsonObjectList()

    /**
     * Calling it as an extension on json reaches the one-argument extension, not this two-argument
     * member.
     */
    fun optNullableString(json: JSONObject, key: String): String? = json.optNullableString(key)

    /**
     * Makes the same extension call as optNullableString, under the other name callers use.
     */
    fun optStringOrNull(json: JSONObject, key: String): String? = json.optNullableString(key)

    /** Android's page of this app's settings, where a permission refused for good can still be given. */
    fun openAppSettings(context: Context) = context.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
    )

    /** The camera permission's state as the camera screens keep it: true once it is granted. */
    @JvmStatic
    fun isGranted(state: MutableState<*>) = state.value == true

    /** A screen's flag (open, shown, expanded) set to [value]. */
    @JvmStatic
    fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
        // Writing the state's value makes every composable that reads it recompose.
        state.value = value
    }

    /**
     * A second name for setBooleanState, with no logic of its own.
     */
    @JvmStatic
    fun setVisible(state: MutableState<Boolean>, value: Boolean) = setBooleanState(state, value)

    /**
     * Also only setBooleanState, under the name the expandable pieces call.
     */
    @JvmStatic
    fun setExpanded(state: MutableState<Boolean>, value: Boolean) = setBooleanState(state, value)

    // ---- The shared widgets under this holder's name (bodies in Widgets.kt).

    @JvmStatic
    fun ResourceIcon(icon: Int, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        AppIcon(icon, contentDescription, modifier, tint, composer, changed, default)

    /**
     * Same call as ResourceIcon: every argument, the masks included, reaches AppIcon unchanged.
     */
    @JvmStatic
    fun icon(icon: Int, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        AppIcon(icon, contentDescription, modifier, tint, composer, changed, default)

    /**
     * This overload takes a container colour and two sizes and draws an IconBadge instead of an
     * AppIcon.
     */
    @JvmStatic
    fun icon(icon: Int, modifier: Modifier?, tint: Long, containerColor: Long, size: Float, iconSize: Float, composer: Composer, changed: Int, default: Int) =
        IconBadge(icon, modifier, tint, containerColor, size, iconSize, composer, changed, default)

    /**
     * The composer and change mask go straight to SummaryRow, so the caller must already be
     * composing.
     */
    @JvmStatic
    fun InfoRow(label: String, value: String, composer: Composer, changed: Int) = SummaryRow(label, value, composer, changed)

    /**
     * Same SummaryRow call as InfoRow, under the name other callers use.
     */
    @JvmStatic
    fun detailRow(label: String, value: String, composer: Composer, changed: Int) = SummaryRow(label, value, composer, changed)

    /**
     * Draws the top-level two-argument InfoRow for a label and a value.
     */
    @Composable
    fun DetailRow(label: String, value: String) = app.account.InfoRow(label, value)

    /**
     * Fills in the button's optional parts itself: no modifier, enabled, no icon and a default
     * mask of 0.
     */
    @JvmStatic
    fun ActionButton(text: String, onClick: () -> Any?, composer: Composer, changed: Int) =
        PrimaryButton(text, onClick, null, true, null, composer, changed, 0)

    /**
     * When bit 8 of default is set, the icon is replaced by null, and only bit 4 of the mask is
     * passed on. For example, default 12 drops the icon (12 and 8 is 8) and forwards 4.
     */
    @JvmStatic
    fun ActionButton(text: String, onClick: () -> Any?, modifier: Modifier?, icon: Int?, composer: Composer, changed: Int, default: Int) =
        PrimaryButton(text, onClick, modifier, true, icon.takeIf { default and 8 == 0 }, composer, changed, default and 4)

    /**
     * Hands the status text to StatusBadge as given.
     */
    @Composable
    fun StatusChip(status: String) = StatusBadge(status)

    /**
     * The lambda is passed by name as content. Package qualification reaches the top-level
     * BankCard, where this member's own name would recurse.
     */
    @Composable
    fun BankCard(content: @Composable ColumnScope.() -> Unit) = app.account.BankCard(content = content)

    /** The flags that the switches and buttons of StateSetter2 set. */
    @JvmStatic
    fun setPrimaryFlag(state: MutableState<Boolean>, value: Boolean) {
        // Performs the same state write as setBooleanState, kept separate for StateSetter2's
        // flags.
        state.value = value
    }

    /**
     * Delegates to setPrimaryFlag, so both flags are set in the same way.
     */
    @JvmStatic
    fun setSecondaryFlag(state: MutableState<Boolean>, value: Boolean) = setPrimaryFlag(state, value)

    /** Field [field] of the transfer form as a list item (TransferListContent). */
    internal operator fun invoke(form: FormState, field: Int) = TransferFieldItem(form, field)

    // ---- The pieces the Java restart lambdas redraw (a composable's JVM form is its lowered call).

    /** The full-screen camera (AccountUiUtils.CameraCaptureScreen) in its restart lambda's form (ActionBinding). */
    @JvmStatic
    fun ActionRow(title: String, camera: androidx.camera.core.CameraSelector, mirror: Boolean, hint: String, onClose: () -> Any?, onPhoto: (Any?) -> Unit, composer: Composer, changed: Int) =
        AccountUiUtils.CameraCaptureScreen(title, camera, mirror, hint, onClose, onPhoto, composer, changed)

    /** ApplyFilterLambda's kind 0: a screen in its frame (AccountUiUtils.GenericScreenContent). */
    @JvmStatic
    fun CardItemRow(viewModel: AccountViewModel, screen: Screen, composer: Composer, changed: Int) =
        AccountUiUtils.GenericScreenContent(viewModel, screen, composer, changed)

    /** ApplyFilterLambda's other kind: a screen's body (ScreenBody). */
    @JvmStatic
    fun CardItemSummary(viewModel: AccountViewModel, screen: Screen, composer: Composer, changed: Int) = ScreenBody(viewModel, screen, composer, changed)

    /**
     * The text is localised here, so callers pass the untranslated key. The weight modifier is
     * chained after an empty Modifier.
     */
    @JvmStatic
    @Composable
    fun weightedButton(text: String, index: Int, weight: Modifier, onClick: () -> Any?) =
        PrimaryButton(localize(text), onClick, Modifier.then(weight))

    /** The bottom bar (BottomNavigation) under the name its restart lambda (ArgumentAction 2) calls: its items, the screen, the badge count. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun cardList(items: List<*>, screen: Screen, badgeCount: Int, onSelect: (Any?) -> Any?, composer: Composer, changed: Int) =
        composer.content { BottomNavigation(items as List<NavItem>, screen, badgeCount, onSelect as (Screen) -> Unit) }

    /** The drawer as the navigation shell's content (CardContentLambda) calls it (OptionsList). */
    @JvmStatic
    fun transferContent(width: Float, items: List<*>, screen: Screen, viewModel: AccountViewModel, onSelect: (Any?) -> Any?, composer: Composer, changed: Int) =
        OptionsList(width, items, screen, viewModel, onSelect, composer, changed)

    /** The bank's logo and name. */
    @JvmStatic
    @Composable
    fun brandHeader(brand: BrandConfig, logoUrl: String, modifier: Modifier, size: Int) =
        Row(modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A blank logoUrl falls back to the brand's own logo. The brand name serves as the
            // image's description, and size sets its height in dp.
            AsyncImage(logoUrl.ifBlank { brand.logoUrl }, brand.name, Modifier.height(size.dp))
            // The name sits 8 dp beside the logo, with both centred vertically.
            Text(brand.name, style = MaterialTheme.typography.titleMedium)
        }

    @JvmStatic
    fun drawIcon(icon: Int, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        AppIcon(icon, contentDescription, modifier, tint, composer, changed, default)

    /** A currency pair offered for conversion; a tap picks it. */
    @JvmStatic
    @Composable
    fun ConversionCard(pair: String, onSelect: (String) -> Any?) = BankCard {
        // The whole card width is clickable, and a tap hands back exactly the pair string that is
        // shown.
        Text(pair, Modifier.fillMaxWidth().clickable { onSelect(pair) }, style = MaterialTheme.typography.titleMedium)
    }

    @JvmStatic
    @Composable
    fun NotificationRow(notification: BankNotification, onClick: () -> Unit) = notificationItemBody(notification, onClick)

    /** The head of a conversation: its request's subject and status. */
    @JvmStatic
    @Composable
    fun ConversationHeader(viewModel: AccountViewModel, id: Long?) {
        // Looks in the loaded tickets first. When none has this id, it falls back to the selected
        // ticket.
        val ticket = viewModel.ticketsState.value.firstOrNull { it.id == id } ?: viewModel.selectedTicketState.value
        // Draws nothing when neither source yields a ticket.
        if (ticket != null) InfoRow(ticket.subject, ticket.status)
    }

    /** The loans' actions: a new application and going back. */
    @JvmStatic
    @Composable
    fun LoanActions(viewModel: AccountViewModel, onBack: () -> Any?) = Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Opens Screen.LoanStart through pushScreen. Going back is left to the caller's onBack.
        PrimaryButton(localize("Apply for a loan"), { viewModel.pushScreen(Screen.LoanStart) }, Modifier.fillMaxWidth())
        SecondaryButton(localize("Back"), onBack, Modifier.fillMaxWidth())
    }

    @JvmStatic
    @Composable
    fun LivenessOverlay(state: LivenessUiState, modifier: Modifier) = AccountUiUtils.LivenessRing(state, modifier)

    /**
     * Tapping outside and tapping Cancel both run onDismiss, and only Confirm runs onConfirm.
     * Neither closes the dialog, so the caller must stop showing it.
     */
    @JvmStatic
    @Composable
    fun ConfirmDialog(onConfirm: () -> Any?, onDismiss: () -> Any?) = AlertDialog(
        { onDismiss() },
        confirmButton = { TextButton({ onConfirm() }) { Text(localize("Confirm")) } },
        dismissButton = { TextButton({ onDismiss() }) { Text(localize("Cancel")) } },
        text = { Text(localize("Are you sure?")) },
    )

    /** The recorded face scan: the still it took, kept or retaken. */
    @JvmStatic
    @Composable
    fun CaptureResultView(result: LivenessCaptureResult, onDone: (Any?) -> Any?) = ImagePreview(result.uri) { onDone(if (it == true) result else null) }

    /** A taken photo with the choice to use it or to take another. */
    @JvmStatic
    @Composable
    fun ImagePreview(uri: Uri, onDecision: (Boolean) -> Any?) = Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The photo fills the width at 240 dp high and has no content description.
        AsyncImage(uri, null, Modifier.fillMaxWidth().height(240.dp))
        // Sends true to use the photo and false to retake it. CaptureResultView turns true into
        // its result and anything else into null.
        PrimaryButton(localize("Use photo"), { onDecision(true) }, Modifier.fillMaxWidth())
        SecondaryButton(localize("Retake"), { onDecision(false) }, Modifier.fillMaxWidth())
    }

    /** Where a document comes from: the camera or a file. */
    @JvmStatic
    @Composable
    fun ChoiceDialog(onDismiss: () -> Any?, onChoice: (Int) -> Any?) = AlertDialog(
        { onDismiss() },
        confirmButton = { TextButton({ onChoice(0) }) { Text(localize("Take a photo")) } },
        dismissButton = { TextButton({ onChoice(1) }) { Text(localize("Choose a file")) } },
    )

    /**
     * The text is localised before drawing and shown in the primary variant colour.
     */
    @JvmStatic
    @Composable
    fun SectionLabel(text: String, modifier: Modifier) =
        Text(localize(text), modifier, color = AppTheme.colorPrimaryVariant, style = MaterialTheme.typography.labelLarge)

    /** A file offered for download; a tap hands its address on. */
    @JvmStatic
    @Composable
    fun DownloadRow(name: String, uri: Uri, onOpen: (Uri) -> Any?, label: String? = null) =
        Row(Modifier.fillMaxWidth().clickable { onOpen(uri) }.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The name takes the remaining width, which pushes the action label to the end of the
            // row.
            Text(name, Modifier.weight(1f))
            // Without a label, the row reads Download. A given label is localised as well.
            Text(localize(label ?: "Download"), color = AppTheme.colorPrimary)
        }

    @JvmStatic
    @JvmName("StatusBanner")
    fun StatusBanner(modifier: Modifier?, contentPadding: PaddingValues?, spacing: Dp?, content: Any, composer: Composer, changed: Int, default: Int) =
        ContentCard(modifier, contentPadding, spacing, content, composer, changed, default)

    /** The bar above every screen (TopBar) in its restart lambda's form (ComposeFormLambda). */
    @JvmStatic
    fun OptionsPanel(
        title: String, viewModel: AccountViewModel, showBack: Boolean, onMenu: () -> Unit, onBack: () -> Unit, onNotifications: () -> Unit, onSignOut: () -> Unit, showActions: Boolean,
        composer: Composer, changed: Int,
    ) = TopBar(title, viewModel, showBack, onMenu, onBack, onNotifications, onSignOut, showActions, composer, changed)

    /** The drawer [width] dp wide (CardContentLambda): the brand, the customer and [items]; [onSelect] takes the destination. Its restart lambda (ComposeListLambda) draws it again. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun OptionsList(width: Float, items: List<*>, screen: Screen, viewModel: AccountViewModel, onSelect: (Any?) -> Any?, composer: Composer, changed: Int) =
        composer.restartable(-1743189632, ComposeListLambda(width, items, screen, viewModel, onSelect, changed)) {
            // A white box of the given width in dp, filling the full height behind the home
            // screen's content.
            androidx.compose.foundation.layout.Box(Modifier.width(width.dp).fillMaxHeight().background(AppTheme.colorWhite)) {
                // BankingHomeScreen's result is invoked at once to draw it. The selection lambda
                // forwards the chosen Screen to onSelect, and the casts assume items holds NavItem
                // values.
                BankingHomeScreen(viewModel, { destination: Screen -> onSelect(destination) }, items as List<NavItem>, screen as Screen)()
            }
        }

    /**
     * Draws the accounts list through AccountsScreen.
     */
    @JvmStatic
    @Composable
    fun AccountScreen(viewModel: AccountViewModel, index: Int) = AccountsScreen(viewModel)

    /**
     * Finds the account by its position in the list, then opens its detail by the account's id.
     */
    @JvmStatic
    @Composable
    fun AccountDetailsScreen(viewModel: AccountViewModel, index: Int) {
        // getOrNull yields null for an index outside the list, so a stale index draws nothing
        // instead of throwing.
        val account = viewModel.accountsState.value.getOrNull(index)
        if (account != null) AccountDetailContent(viewModel, account.id)
    }

    /**
     * Draws the home content for the view model.
     */
    @JvmStatic
    @Composable
    fun AccountOverviewScreen(viewModel: AccountViewModel, index: Int) = HomeContent(viewModel)

    /** Page [index] of an open PDF in the preview's list (DispatchContentLambda's last kind). */
    @JvmStatic
    @Composable
    fun PdfPageView(holder: PdfRendererHolder, index: Int) = BoxWithConstraints { PageImageItem(holder, index)(this, null, null) }

    /**
     * Unlike AccountDetailsScreen, this takes the account id directly.
     */
    @JvmStatic
    @Composable
    fun AccountSection(viewModel: AccountViewModel, id: Long) = AccountDetailContent(viewModel, id)

    /** The movements of account [id]. */
    @JvmStatic
    @Composable
    fun TransactionList(viewModel: AccountViewModel, id: Long) = Column {
        // Keeps only the movements whose accountId equals id, in their list order.
        val rows = viewModel.transactionsState.value.filter { it.accountId == id }
        // With no match, the empty card is shown and the loop below draws nothing.
        if (rows.isEmpty()) EmptyCard(localize("No transactions yet"))
        // Each row shows the description and the amount formatted in the movement's own currency.
        rows.forEach { InfoRow(it.description, formatMoney(it.currency, it.amount)) }
    }

    /**
     * Draws the notifications screen from the view model alone.
     */
    @JvmStatic
    @Composable
    fun NotificationCenter(viewModel: AccountViewModel, id: Long) = NotificationsScreen(viewModel)

    /**
     * Draws the beneficiaries content from the view model alone.
     */
    @JvmStatic
    @Composable
    fun BeneficiarySearchScreen(viewModel: AccountViewModel, id: Long) = BeneficiariesContent(viewModel)

    /**
     * Emphasised values take the primary colour and the rest the primary variant. Only the label
     * is localised.
     */
    @JvmStatic
    @Composable
    fun LabelValueRow(emphasised: Boolean, label: String, value: String) =
        InfoRow(localize(label), value, valueColor = if (emphasised) AppTheme.colorPrimary else AppTheme.colorPrimaryVariant)

    /** A switch that runs [onToggle] with its new value; [onInfo] explains it. */
    @JvmStatic
    @Composable
    fun ToggleOption(checked: Boolean, onInfo: () -> Any?, onToggle: (Boolean) -> Any?) = Row(verticalAlignment = Alignment.CenterVertically) {
        // Details sits before the switch and runs onInfo without changing the switch.
        TextButton({ onInfo() }) { Text(localize("Details")) }
        // The switch shows checked as given, so it only moves if the caller feeds the new value
        // back.
        Switch(checked, { onToggle(it) })
    }

    /** The form's text field (FormTextField) under the name its restart lambda calls. */
    @JvmStatic
    fun FormField(
        value: String?, onValueChange: (String) -> Any?, label: String, modifier: Modifier?, singleLine: Boolean,
        visualTransformation: VisualTransformation?, leadingIcon: a1.d_2?, readOnly: Boolean, isError: Boolean, supportingText: String?,
        keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = FormTextField(value, onValueChange, label, modifier, singleLine, visualTransformation, leadingIcon, readOnly, isError, supportingText,
        keyboardOptions, keyboardActions, composer, changed, changed1, default)

    /** An empty list's message with its icon (EmptyState), under the name its restart lambda (LabelContentLambda 0) calls. */
    @JvmStatic
    fun IconLabel(message: String, modifier: Modifier?, icon: Int, composer: Composer, changed: Int) = composer.content { EmptyState(message, modifier, icon) }

    /** A status's pill (StatusBadge), under the name its restart lambda (LabelContentLambda 1) calls. */
    @JvmStatic
    fun CaptionLabel(status: String, modifier: Modifier?, composer: Composer, changed: Int, default: Int) = StatusBadge(status, modifier, composer, changed, default)

    /** A transfer's review card (AccountItems.ComparisonItem) under the name its restart lambda (ProgressContentLambda) calls. */
    @JvmStatic
    fun ProgressChart(
        form: FormState, source: BankAccount?, destination: BankAccount?, amount: Double, fee: Double, total: Double, available: Double,
        composer: Composer, changed: Int,
    ) = AccountItems.ComparisonItem(form, source, destination, amount, fee, total, available, composer, changed)

    /** The app's root screen (AccountUiUtils.renderMainScreen), under the name its restart lambda (ResourceAction 0) calls. */
    @JvmStatic
    @Composable
    @androidx.compose.runtime.NonRestartableComposable
    fun TextActionItem(route: String?, onRouteHandled: () -> Unit, viewModel: AccountViewModel) = AccountUiUtils.renderMainScreen(route, onRouteHandled, viewModel)

    /** A document's photo that can be removed (AccountUiUtils.DocumentPhoto), under the name its restart lambda (ResourceAction 1) calls. */
    @JvmStatic
    @Composable
    @androidx.compose.runtime.NonRestartableComposable
    fun UriPreview(uri: Uri, onRemove: () -> Any?, modifier: Modifier) = AccountUiUtils.DocumentPhoto(uri, onRemove, modifier)

    /** A movement's label and amount, the amount in [color] (packed). */
    @JvmStatic
    @Composable
    fun amountRow(label: String, amount: String, color: Long, modifier: Modifier) = Row(modifier.fillMaxWidth()) {
        // The label is localised and takes the free width, so the amount ends the row.
        Text(localize(label), Modifier.weight(1f))
        // The amount is drawn semibold, in the colour packedColor gives for color and the theme's
        // primary colour.
        Text(amount, color = packedColor(color, AppTheme.colorPrimary), fontWeight = FontWeight.SemiBold)
    }

    /**
     * A localised headline in the primary colour.
     */
    @JvmStatic
    @Composable
    fun HeaderText(text: String) = Text(localize(text), style = MaterialTheme.typography.headlineSmall, color = AppTheme.colorPrimary)

    /**
     * A localised small label in the primary variant colour.
     */
    @JvmStatic
    @Composable
    fun LabelText(text: String) = Text(localize(text), style = MaterialTheme.typography.labelMedium, color = AppTheme.colorPrimaryVariant)

    /** A form's step header (StepHeader) under the name its restart lambda (TitleContentLambda) calls. */
    @JvmStatic
    fun TitleBlock(step: Int, stepCount: Int, title: String, subtitle: String, composer: Composer, changed: Int) =
        StepHeader(step, stepCount, title, subtitle, composer, changed)

    /** The balance's visibility button (ToggleAction): its icon names what a tap does. */
    @JvmStatic
    @Composable
    fun ToggleContent(viewModel: AccountViewModel, visible: Boolean) =
        androidx.compose.material3.IconButton(viewModel::toggleBalanceVisible) { LoweredContent(BalanceToggleContent(0, visible)) }

    /** A row with its label and value colours (AccountUiUtils.DetailRow), under the name its restart lambda (UploadProgressLambda) calls. */
    @JvmStatic
    fun UploadProgressItem(label: String, value: String, labelColor: Long, valueColor: Long, composer: Composer, changed: Int) =
        AccountUiUtils.DetailRow(label, value, labelColor, valueColor, composer, changed)

    /**
     * Joins the brand's name and support phone with a middle dot. Neither part is localised.
     */
    @JvmStatic
    @Composable
    fun screenFooter(viewModel: AccountViewModel) =
        Text(viewModel.brand.name + " · " + viewModel.brand.supportPhone, Modifier.fillMaxWidth().padding(8.dp), color = AppTheme.colorPrimaryVariant, style = MaterialTheme.typography.bodySmall)

    // ---- The account, loan, exchange and statement pieces ViewModelIndexAction draws, each from the view model.

    /** The home's account card: the total and the currency chooser. */
    @JvmStatic
    @Composable
    fun accountHeader(viewModel: AccountViewModel) = AccountSummary(viewModel)

    /**
     * Shows the total in the chosen currency. While the balance is hidden, a fixed mask replaces
     * the figure. Without a dashboard, the total shows as 0.0 in that currency.
     */
    @JvmStatic
    @Composable
    fun accountBalance(viewModel: AccountViewModel) = viewModel.totalCurrencyState.value.let { currency ->
        InfoRow(localize("Total balance"), if (viewModel.balanceVisibleState.value) formatMoney(currency, viewModel.getDashboard()?.total(currency) ?: 0.0) else "\u2022\u2022\u2022\u2022\u2022\u2022")
    }

    /** The home's quick actions. */
    @JvmStatic
    @Composable
    fun accountActions(viewModel: AccountViewModel) = BoxWithConstraints { AccountContentItems(viewModel, 14).quickActions(this) }

    @JvmStatic
    @Composable
    fun transactionList(viewModel: AccountViewModel) = Column {
        // Every movement gets a card. Its click is ActionRunnable kind 7, carrying the view model
        // and that movement.
        viewModel.transactionsState.value.forEach { TransactionCard(it, true, ActionRunnable(7, viewModel, it)) }
    }

    /** The customer's verification status. */
    @JvmStatic
    @Composable
    fun statusBadge(viewModel: AccountViewModel) = StatusBadge(viewModel.userState.value?.kycStatus ?: "pending")

    /**
     * Draws the same line as screenFooter.
     */
    @JvmStatic
    @Composable
    fun accountFooter(viewModel: AccountViewModel) = screenFooter(viewModel)

    /** The account-opening request still under review. */
    @JvmStatic
    @Composable
    fun pendingBanner(viewModel: AccountViewModel) {
        // Shows nothing while no account request is stored.
        val request = viewModel.openAccountRequestState.value
        // The request's status field is passed to localize as its own key.
        if (request != null) NoticeBanner(localize("Account request") + ": " + localize(request.optString("status")))
    }

    @JvmStatic
    @Composable
    fun emptyState(viewModel: AccountViewModel) {
        // Drawn only when the accounts list is empty; otherwise nothing appears.
        if (viewModel.accountsState.value.isEmpty()) EmptyCard(localize("No accounts are available yet."))
    }

    @JvmStatic
    @Composable
    fun summaryCard(viewModel: AccountViewModel) = BankCard {
        // Puts every account in one card, each opening as in accountsTab through ActionRunnable
        // kind 1.
        viewModel.accountsState.value.forEach { AccountCard(it, true, ActionRunnable(1, viewModel, it)) }
    }

    @JvmStatic
    @Composable
    fun loanSummary(viewModel: AccountViewModel) = BankCard {
        // Each loan shows its public reference and its principal in the loan's own currency.
        viewModel.loansState.value.forEach { InfoRow(it.publicRef, formatMoney(it.currency, it.principal)) }
    }

    /** The loans' next payments. */
    @JvmStatic
    @Composable
    fun loanDetails(viewModel: AccountViewModel) = Column {
        // The status is localised as a key, and the reference is shown as is.
        viewModel.loansState.value.forEach { InfoRow(it.publicRef, localize(it.status)) }
    }

    @JvmStatic
    @Composable
    fun repaymentSchedule(viewModel: AccountViewModel) = Column {
        // Loans without a next due date are skipped. A missing next amount shows as 0.0.
        viewModel.loansState.value.forEach { loan ->
            if (loan.nextDueDate != null) InfoRow(loan.nextDueDate, formatMoney(loan.currency, loan.nextAmountDue ?: 0.0))
        }
    }

    /** The loan application's declaration. */
    @JvmStatic
    @Composable
    fun termsCheckbox(viewModel: AccountViewModel) = Row(verticalAlignment = Alignment.CenterVertically) {
        val form = viewModel.loanApplyForm
        // Reads form.agreed and writes through onFieldChange with the key "agreed", so this box
        // goes through the same change path as the form's other fields.
        androidx.compose.material3.Checkbox(form.agreed.value, { form.onFieldChange("agreed", it) })
        Text(localize("I confirm that the information provided is true and accurate and I authorise an affordability assessment."))
    }

    /** The currency the total is shown in. */
    @JvmStatic
    @Composable
    fun currencyPicker(viewModel: AccountViewModel) = Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Keeps the MutableState itself rather than its value, so PreferenceSaver can write to it.
        val currency = viewModel.totalCurrencyState
        // The saver is remembered per view model, so it is built once rather than on every redraw.
        // The cast widens the state's type to the one PreferenceSaver takes.
        @Suppress("UNCHECKED_CAST")
        val save = androidx.compose.runtime.remember(viewModel) { PreferenceSaver(0, viewModel.uiPrefs, currency as MutableState<Any?>) }
        // Draws one chip per dashboard currency, and none without a dashboard. The chip equal to
        // the current value is selected, and a tap runs ActionRunnable kind 6 with the saver and
        // that code.
        viewModel.getDashboard()?.currencies.orEmpty().forEach { code ->
            androidx.compose.material3.FilterChip(code == currency.value, ActionRunnable(6, save, code), { Text(code) })
        }
    }

    /** The transfer fees: each network's rate and its bounds. */
    @JvmStatic
    @Composable
    fun feeTable(viewModel: AccountViewModel) = Column {
        // Only active rules are listed, in map order, each as rate, then minimum and maximum fee
        // in their own toString form, e.g. "1.5% (min – max)".
        viewModel.feeRulesState.value.values.filter { it.isActive }.forEach { InfoRow(localize(it.displayName), "${it.percentRate}% (${it.minFee} – ${it.maxFee})") }
    }

    /**
     * Always shows the same localised notice.
     */
    @JvmStatic
    @Composable
    fun rateBanner(viewModel: AccountViewModel) = NoticeBanner(localize("The quote is indicative until the request is processed."))

    @JvmStatic
    @Composable
    fun rateRow(viewModel: AccountViewModel) {
        // Draws nothing until a quote is loaded.
        val quote = viewModel.quoteState.value
        // The rate is shown as the raw string from the quote's JSON.
        if (quote != null) InfoRow(localize("Rate"), quote.optString("rate"))
    }

    @JvmStatic
    @Composable
    fun exchangeSummary(viewModel: AccountViewModel) {
        val quote = viewModel.quoteState.value
        // Capping the height at 480 dp gives the nested LazyColumn a bounded size.
        // reviewExchangeSection adds the quote's rows.
        if (quote != null) LazyColumn(Modifier.heightIn(max = 480.dp)) { reviewExchangeSection(quote) }
    }

    /**
     * Passes the current notice and clearNotice, so dismissing the banner clears the stored
     * notice.
     */
    @JvmStatic
    @Composable
    fun notice(viewModel: AccountViewModel) = NoticeBanner(viewModel.notice, viewModel::clearNotice)

    /** Sends the quoted conversion. */
    @JvmStatic
    @Composable
    fun confirmButton(viewModel: AccountViewModel) =
        PrimaryButton(localize("Submit conversion request"), viewModel::submitConversionRequest, Modifier.fillMaxWidth(), viewModel.quoteState.value != null && !viewModel.isBusy)

    /**
     * Cancel runs cancelConversionRequest whether or not a quote exists or the view model is busy.
     */
    @JvmStatic
    @Composable
    fun cancelButton(viewModel: AccountViewModel) = SecondaryButton(localize("Cancel"), viewModel::cancelConversionRequest, Modifier.fillMaxWidth())

    /** The latest movement. */
    @JvmStatic
    @Composable
    fun ledgerEntry(viewModel: AccountViewModel) {
        // Treats the first entry of the list as the latest, and draws nothing when the list is
        // empty.
        val entry = viewModel.transactionsState.value.firstOrNull()
        if (entry != null) TransactionCard(entry, true, ActionRunnable(7, viewModel, entry))
    }

    /**
     * A fixed, localised History header.
     */
    @JvmStatic
    @Composable
    fun statementHeader(viewModel: AccountViewModel) = SectionHeader(localize("History"))

    @JvmStatic
    @Composable
    fun statementList(viewModel: AccountViewModel) = Column {
        // Draws the whole loaded history. The footer asks for further pages through loadMore.
        viewModel.historyState.value.forEach { TransactionCard(it, true, ActionRunnable(7, viewModel, it)) }
    }

    /** The next page of the history, while there is one. */
    @JvmStatic
    @Composable
    fun statementFooter(viewModel: AccountViewModel) {
        // The button disappears once historyHasMoreState turns false.
        if (viewModel.historyHasMoreState.value) SecondaryButton(localize("Load more"), viewModel::loadMore, Modifier.fillMaxWidth())
    }

    /**
     * Close runs popScreen on the view model.
     */
    @JvmStatic
    @Composable
    fun closeButton(viewModel: AccountViewModel) = SecondaryButton(localize("Close"), viewModel::popScreen, Modifier.fillMaxWidth())

    /**
     * A document from the bank's server, kept in the cache as [fileName]: TermsContinuation carries
     * the download with the context and names it needs after it, and enters it again (without them)
     * with its file.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun resolveTerms(context: Context?, api: ApiClient?, path: String?, token: String?, fileName: String?): android.net.Uri =
        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { c ->
            val frame = c as? TermsContinuation
            // Builds a new TermsContinuation around the caller's continuation. It stores context
            // in its context field, token in phone and fileName in email, so they survive the
            // suspension.
            val start = { TermsContinuation(c).also { it.context = context; it.phone = token; it.email = fileName } as kotlin.coroutines.Continuation<Any?> }
            // enterFrame receives whether this is a resumed frame (an existing TermsContinuation
            // with a negative label), how to read that frame's result, and how to start a fresh
            // one. downloadFile needs every argument, and each !! throws NullPointerException on a
            // null.
            enterFrame(frame != null && frame.label < 0, { frame!!.result }, start) { downloadFile(context!!, api!!, path!!, token!!, fileName!!) }
        }
}

/*
 * Draws the profile area. ProfileColumn gives each page a scrolling column whose card gap follows
 * compactCardsState, and UserAvatar derives initials when there is no photo. ProfileScreen shows
 * the signed-in user and a row per settings page, each bound to its own action.
 * PersonalInformationScreen owns the photo picker and the name-change text states and hands them,
 * with the KYC data, to LoanApplyListContent, which draws items such as ScreenContentLambda2 and
 * BankCardContent2. PreferencesSection pairs the language row with the device's display switches,
 * which feed back into ProfileColumn's spacing.
 */
package app.account

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.Locale
import S0.content
import org.json.JSONObject

// The profile and its settings pages: Screen.Profile, Screen.PersonalInformation and
// Screen.Preferences.

/** The profile screens' column; with compact cards the cards stand closer together. */
@Composable
private fun ProfileColumn(viewModel: AccountViewModel, content: @Composable ColumnScope.() -> Unit) {
    // Read during composition, so flipping compact cards in Preferences recomposes every page with
    // the new gap.
    val spacing = if (viewModel.compactCardsState.value) 8.dp else 16.dp
    // verticalScroll comes before padding, so the 16 dp inset scrolls with the content.
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(spacing), content = content,
    )
}

/** The user's photo, or up to two initials of their name ("U" for none). */
@Composable
private fun UserAvatar(viewModel: AccountViewModel, size: Dp) {
    val user = viewModel.getProfile()
    // Splits on single spaces and drops blank pieces, so extra spaces do no harm. "  ada  king
    // lovelace" gives ada, king and lovelace, and the first two give "AK"; "Ada" gives "A", and an
    // empty name gives an empty string.
    val initials = user.fullName.split(' ').filter { !it.isBlank() }.take(2).joinToString("") { it.take(1).uppercase() }
    AccountUiUtils.Avatar(user.avatarUrl, viewModel.appearance.accentColor, initials.ifBlank { "U" }, size)
}

/** The profile: who is signed in, and the pages of their settings. */
@Composable
fun ProfileScreen(viewModel: AccountViewModel) = ProfileColumn(viewModel) {
    BankCard {
        Row(verticalAlignment = Alignment.CenterVertically) {
            UserAvatar(viewModel, 56.dp)
            Spacer(Modifier.width(14.dp))
            Column {
                Text(viewModel.getProfile().fullName, style = MaterialTheme.typography.titleLarge)
                Text(viewModel.getProfile().email, color = AppTheme.colorPrimaryVariant, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
    // Each page's row is ClickHandler 1 (TitleActionRow); Support is EventDispatchAction 9.
    BankCard {
        // Each entry holds an icon, a title and subtitle, and the tap action. Typing the action as
        // () -> Any? lets plain lambdas and the view model's action objects share one list. The
        // texts are localized when each row is built.
        listOf<Triple<Int, Pair<String, String>, () -> Any?>>(
            Triple(R.drawable.ic_personal_info, "Personal information" to "Identity, contact details and profile photo", { viewModel.openPersonalInfo() }),
            Triple(R.drawable.ic_security, "Security" to "Password and secure access", ViewModelAction(viewModel, 9)),
            Triple(R.drawable.ic_notifications, "Notifications" to "Device and money movement alerts", ViewModelActions(viewModel, 20)),
            Triple(R.drawable.ic_language, "Language & preferences" to "Interface settings", ViewModelActions(viewModel, 19)),
            Triple(R.drawable.ic_devices, "Devices & sessions" to "Review and revoke signed-in devices", { viewModel.openDevices() }),
            Triple(R.drawable.ic_support, "Support" to "Open a request or chat", EventDispatchAction(viewModel, 9)),
        ).forEach { (icon, texts, open) -> ClickHandler(localize(texts.first), localize(texts.second), open, 0, icon)(currentComposer, 0) }
    }
}

/** Personal information: the profile photo, and the identity and contact details from the KYC. */
@Composable
fun PersonalInformationScreen(viewModel: AccountViewModel) {
    // A picture chosen from the device replaces the photo; backing out of the picker changes nothing.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), remember(viewModel) { DashboardHandler(viewModel, 7) })
    // Remembered per picker, so the card's button keeps one launch action across recompositions.
    val pickPhoto = remember(picker) { LaunchPickerAction(c.h_2(picker), 5) }
    // newName and note start empty and last as long as this screen's composition; BankCardContent2
    // reads and writes them through the list content.
    val newName = remember { mutableStateOf("") }
    // The KYC value may still be null; an empty JSONObject is passed then, so the list content
    // always receives an object.
    val note = remember { mutableStateOf("") }
    // LoanApplyListContent lists the photo's card, the details, the name change and the foot.
    LazyColumn(
        Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(if (viewModel.compactCardsState.value) 8.dp else 16.dp),
        content = LoanApplyListContent(viewModel, viewModel.getProfile().avatarUrl, pickPhoto, viewModel.kyc.value ?: JSONObject(), newName, note),
    )
}

/** The profile photo's card: the photo, and the ways to choose another ([pickPhoto]) or remove it. */
class ScreenContentLambda2(
    private val viewModel: AccountViewModel,
    private val photo: String?,
    private val pickPhoto: LaunchPickerAction,
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * Ignores the item scope and the changed flags and draws Content through the composer it is
     * given. This lets the list call the object as an item lambda.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.content { Content() }

    @Composable
    fun Content() = BankCard {
        Row(verticalAlignment = Alignment.CenterVertically) {
            UserAvatar(viewModel, 72.dp)
            Spacer(Modifier.width(14.dp))
            Text(localize("Profile photo"), style = MaterialTheme.typography.titleLarge)
        }
        // The label follows whether a photo is set, and the button is disabled while the view
        // model is busy.
        PrimaryButton(
            localize(if (photo == null) "Add photo" else "Change photo"), { pickPhoto.invoke() }, Modifier.fillMaxWidth(),
            !viewModel.isBusy, R.drawable.ic_upload,
        )
        // Removal is offered only when a photo exists. It runs ProfilePhotoUploadJob in
        // viewModelScope and hands it the launched coroutine's scope.
        if (photo != null) {
            SecondaryButton(localize("Remove photo"), { viewModel.viewModelScope.launch { ProfilePhotoUploadJob(viewModel).run(this) } }, Modifier.fillMaxWidth(), R.drawable.ic_x)
        }
    }
}

/**
 * The request of a name change ([kind] 1, the only one): the bank changes the name on the account after
 * checking the request in its support chat.
 */
class BankCardContent2(
    private val newName: MutableState<String>,
    private val viewModel: AccountViewModel,
    private val note: MutableState<String>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.content { Content() }

    @Composable
    fun Content() = BankCard {
        Text(localize("Request a name change"), style = MaterialTheme.typography.titleLarge)
        // Each keystroke goes straight into the shared state, so the text outlives this item when
        // it scrolls out of the list.
        FormTextField(newName.value, { newName.value = it }, localize("New full name"))
        FormTextField(note.value, { note.value = it }, localize("Reason"), singleLine = false)
        // Enabled only when the new name has non-space text and nothing is busy; the reason may be
        // empty. CallbackAdapter is given the two states themselves rather than their current
        // text.
        PrimaryButton(
            localize("Send request"), CallbackAdapter(viewModel, newName, note, 7),
            Modifier.fillMaxWidth(), newName.value.isNotBlank() && !viewModel.isBusy,
        )
    }
}

/** The title over the language choices. */
@Composable
fun LanguagePicker(title: String, onSelect: (String) -> Unit, selected: String) {
    Text(title, style = MaterialTheme.typography.titleLarge)
    LanguageSelector(selected, onSelect)
}

/** The languages of the app, each in its own name; the one in use is marked. */
@Composable
fun LanguageSelector(selected: String, onSelect: (String) -> Unit) {
    for (code in languages) {
        val locale = Locale(code)
        // The whole row is the selectable target. Tapping it calls onSelect with its code even
        // when that code is already selected.
        Row(
            Modifier.fillMaxWidth().selectable(code == selected) { onSelect(code) }.padding(vertical = 2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // onClick is null, so only the row handles the tap and the radio button just shows the
            // state.
            RadioButton(code == selected, null)
            // Each language is named in its own locale: code "fr" gives "français", which becomes
            // "Français" under that locale's case rules.
            Text(locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) })
        }
    }
}

/** A display preference: its title, what it does and its switch. */
@Composable
internal fun CompactCard(title: String, subtitle: String, enabled: Boolean, onCheckedChange: (Boolean) -> Unit) =
    SupportUiKt.SettingRow(localize(title), localize(subtitle), enabled, onCheckedChange)

/** Preferences: the language of the screens, kept with the profile, and the display settings of this device. */
@Composable
fun PreferencesSection(viewModel: AccountViewModel) = ProfileColumn(viewModel) {
    BankCard {
        // The row shows the current language as its value. Its handler is remembered per view
        // model, so the same object is reused across recompositions.
        ClickHandler(localize("Language"), remember(viewModel) { DashboardHandler(viewModel, 8) }, viewModel.language(), 0, 0)(currentComposer, 0)
    }
    // The switches get the view model's state holders themselves, so a change to compact cards
    // shows at once in ProfileColumn's spacing.
    CompactMotionSettingsItem(viewModel.uiPrefs, viewModel.compactCardsState, viewModel.reduceMotionState)
}

package app.account

import S0.content
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import org.json.JSONArray
import org.json.JSONObject

/** The shared formatters and JSON readers under the holder name the screens and loaders call them by (bodies in Formatting.kt). */
object AmountFormatter {
    /** A row that opens something: its icon, title and what it opens (ClickHandler's kind 1). */
    @JvmStatic
    fun TitleActionRow(changed: Int, icon: Int, onClick: () -> Any?, composer: Composer, title: String, subtitle: String) =
        composer.content { SettingsRow(icon, title, subtitle, onClick) }

    fun formatAmount(currency: String, amount: Double): String = formatMoney(currency, amount)

    fun formatNumber(number: String): String = formatAccountNumber(number)

    @JvmStatic
    fun saveToDownloads(context: Context, bytes: ByteArray, name: String, mime: String) = app.account.saveToDownloads(context, bytes, name, mime)

    /** The tab of [phase] is shown in place of the one on show (ToggleAction2). */
    @JvmStatic
    fun selectTransferPhase(viewModel: AccountViewModel, phase: TransferPhase) = viewModel.replaceTopScreen(phase)

    fun maskAccountNumber(number: String): String = app.account.maskAccountNumber(number)

    fun accountTypeLabel(type: String): String = app.account.accountTypeLabel(type)

    fun parseUser(json: JSONObject?): BankUser = app.account.parseUser(json)

    fun toJsonObjects(array: JSONArray): List<JSONObject> = array.toJsonObjectList()

    fun toObjectList(array: JSONArray): List<JSONObject> = array.toJsonObjectList()

    fun optNullableString(json: JSONObject, key: String): String? = json.optNullableString(key)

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
        state.value = value
    }

    @JvmStatic
    fun setVisible(state: MutableState<Boolean>, value: Boolean) = setBooleanState(state, value)

    @JvmStatic
    fun setExpanded(state: MutableState<Boolean>, value: Boolean) = setBooleanState(state, value)

    // ---- The shared widgets under this holder's name (bodies in Widgets.kt).

    @JvmStatic
    fun ResourceIcon(icon: Int, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        AppIcon(icon, contentDescription, modifier, tint, composer, changed, default)

    @JvmStatic
    fun icon(icon: Int, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        AppIcon(icon, contentDescription, modifier, tint, composer, changed, default)

    @JvmStatic
    fun icon(icon: Int, modifier: Modifier?, tint: Long, containerColor: Long, size: Float, iconSize: Float, composer: Composer, changed: Int, default: Int) =
        IconBadge(icon, modifier, tint, containerColor, size, iconSize, composer, changed, default)

    @JvmStatic
    fun InfoRow(label: String, value: String, composer: Composer, changed: Int) = SummaryRow(label, value, composer, changed)

    @JvmStatic
    fun detailRow(label: String, value: String, composer: Composer, changed: Int) = SummaryRow(label, value, composer, changed)

    @Composable
    fun DetailRow(label: String, value: String) = app.account.InfoRow(label, value)

    @JvmStatic
    fun ActionButton(text: String, onClick: () -> Any?, composer: Composer, changed: Int) =
        PrimaryButton(text, onClick, null, true, null, composer, changed, 0)

    @JvmStatic
    fun ActionButton(text: String, onClick: () -> Any?, modifier: Modifier?, icon: Int?, composer: Composer, changed: Int, default: Int) =
        PrimaryButton(text, onClick, modifier, true, icon.takeIf { default and 8 == 0 }, composer, changed, default and 4)

    @Composable
    fun StatusChip(status: String) = StatusBadge(status)

    @Composable
    fun BankCard(content: @Composable ColumnScope.() -> Unit) = app.account.BankCard(content = content)

    /** The flags that the switches and buttons of StateSetter2 set. */
    @JvmStatic
    fun setPrimaryFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setSecondaryFlag(state: MutableState<Boolean>, value: Boolean) = setPrimaryFlag(state, value)

    /** Field [field] of the transfer form as a list item (TransferListContent). */
    internal operator fun invoke(form: FormState, field: Int) = TransferFieldItem(form, field)
}

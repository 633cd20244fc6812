package app.account

import android.content.Context
import android.net.Uri
import S0.content
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The shared pieces of the account and transfer cards, as their lowered code calls them. */
object AccountUi {
    fun IconBadge(
        iconRes: Int, modifier: Modifier?, tint: Long, containerColor: Long, size: Float, iconSize: Float, composer: Composer, changed: Int, default: Int,
    ) = app.account.IconBadge(iconRes, modifier, tint, containerColor, size, iconSize, composer, changed, default)

    fun PrimaryButton(
        text: String, onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, icon: Int?, composer: Composer, changed: Int, default: Int,
    ) = app.account.PrimaryButton(text, onClick, modifier, enabled, icon, composer, changed, default)

    @JvmStatic fun parseAmount(text: String?) = app.account.parseAmount(text)

    suspend fun createShareFile(context: Context, data: ByteArray?, fileName: String, folder: String, mimeType: String) =
        app.account.createShareFile(context, data, fileName, folder, mimeType)

    fun shareFile(context: Context, uri: Uri, mimeType: String) = app.account.shareFile(context, uri, mimeType)

    /** One side of a transfer's card: the customer's account and the other party, From and To as the direction gives. */
    fun PartyItem(isSender: Boolean, accountName: String, counterpartyName: String, composer: Composer, changed: Int) =
        composer.content { AccountLines(accountName, counterpartyName, !isSender) }

    /** A party's name under its From or To label. */
    fun PartyName(name: String, composer: Composer, changed: Int) =
        composer.content { Text(name, color = AppTheme.colorPrimary, style = MaterialTheme.typography.titleMedium) }
}

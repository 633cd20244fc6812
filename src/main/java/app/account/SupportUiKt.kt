package app.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The languages the app is offered in. */
val languages = listOf("en", "de", "cs", "lv", "ru", "uz", "kk")

/** The support and settings screens' small pieces. */
object SupportUiKt {
    @JvmField val languages = app.account.languages

    /** A setting that is on or off: title, what it does and its switch. */
    @JvmStatic
    @Composable
    fun SettingRow(title: String, subtitle: String, checked: Boolean, onCheckedChange: (Boolean) -> Any?) {
        Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f).padding(end = 12.dp)) {
                Text(title, color = AppTheme.colorPrimary, style = MaterialTheme.typography.titleMedium)
                Text(subtitle, color = AppTheme.colorPrimaryVariant, style = MaterialTheme.typography.bodySmall)
            }
            Switch(checked, { onCheckedChange(it) })
        }
    }

    /** A short label in a pill. */
    @JvmStatic
    @Composable
    fun ActionChip(text: String) {
        Text(
            text, Modifier.background(AppTheme.colorAccent, CircleShape).padding(horizontal = 12.dp, vertical = 6.dp),
            color = AppTheme.colorPrimary, style = MaterialTheme.typography.labelMedium,
        )
    }

    /** A muted explanatory line. */
    @JvmStatic
    @Composable
    fun InfoText(text: String) = Text(text, color = AppTheme.colorPrimaryVariant, style = MaterialTheme.typography.bodySmall)
}

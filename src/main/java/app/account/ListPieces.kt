package app.account

import S0.content
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// The pieces that the lists and list items of issue 20 (w-lists) call.

/** What StateSetter sets: the conversion form's two accounts (kinds 0 and 1) and its amount. */
typealias StateSetterOwner = ConversionForm

/** The biometric sign-in card of the security settings (AccountItems kind 25). */
@Composable
fun RequestForm(viewModel: AccountViewModel) = BiometricCard(viewModel)

/** A list's empty message on its own card. */
@Composable
fun EmptyState(message: String) = EmptyCard(localize(message))

/** One cell of ChipGrid; a missing cell is drawn as an empty one. */
data class GridCell(val label: String, val highlighted: Boolean)

object CellLabels {
    /** A cell's text in [color]; a highlighted cell's is bold. */
    fun CellLabel(label: String, color: Long, highlighted: Boolean, modifier: Modifier?, composer: Composer, changed: Int) = composer.content {
        Text(localize(label), modifier ?: Modifier, color = Color(color.toULong()), fontWeight = if (highlighted) FontWeight.SemiBold else null)
    }
}

/** The amount a conversion slider holds. */
typealias ComparisonState = S0.Y_2

/** The accounts of a conversion, the amount chosen on a slider up to [max] (from [from]) and what it gives at [rate]. */
@Composable
fun ConversionSlider(state: ComparisonState, actor: BankAccount, result: BankAccount, from: Double, to: Double, max: Double, rate: Double) {
    val amount = (state.value as? Double) ?: from
    Column(Modifier.fillMaxWidth(), Arrangement.spacedBy(6.dp)) {
        Text("${actor.accountNumber} → ${result.accountNumber}", style = MaterialTheme.typography.titleMedium)
        Slider(amount.toFloat(), { state.value = it.toDouble() }, valueRange = 0f..max.coerceAtLeast(0.0).toFloat())
        Text("${formatMoney(actor.currency, amount)} → ${formatMoney(result.currency, if (rate > 0) amount * rate else to)}", color = AppTheme.colorPrimaryVariant)
    }
}

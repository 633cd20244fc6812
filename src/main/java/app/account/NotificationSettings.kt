/*
 * Draws the money-movement notification card: kind 0 renders a heading and two toggles for
 * incoming and outgoing alerts, and any other kind wraps a kind-0 instance in a BankCard. Each
 * toggle shows the value held in its MutableState. A change launches a coroutine on the given
 * scope that saves the choice through the view model and then reads it back into that state. The
 * switch therefore ends up showing what the view model reports, not just what was tapped.
 */
package app.account

import S0.content
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NotificationSettings(
    private val kind: Int,
    private val viewModel: AccountViewModel,
    private val incomingEnabled: MutableState<Boolean>,
    private val outgoingEnabled: MutableState<Boolean>,
    private val scope: CoroutineScope
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(receiver: Any?, composer: Composer, changed: Int) {
        composer.content { when (kind) {
            0 -> {
                Text(
                    localize("Money movement alerts", composer),
                    style = MaterialTheme.typography.titleLarge
                )
                val incomingValue = incomingEnabled.value
                composer.notificationToggle(
                    title = "Incoming money",
                    summary = "Notify when funds arrive",
                    current = incomingValue,
                    callback = { checked: Boolean ->
                        scope.launch {
                            viewModel.setIncomingMoneyNotificationsEnabled(checked)
                            // If the stored value read back differs from the checked value, the
                            // switch shows the stored one.
                            incomingEnabled.value = viewModel.isIncomingMoneyNotificationsEnabled()
                        }
                    }
                )
                HorizontalDivider(color = AppColors.divider)
                val outgoingValue = outgoingEnabled.value
                composer.notificationToggle(
                    title = "Outgoing money",
                    summary = "Notify when funds leave an account",
                    current = outgoingValue,
                    callback = { checked: Boolean ->
                        scope.launch {
                            viewModel.setOutgoingMoneyNotificationsEnabled(checked)
                            outgoingEnabled.value = viewModel.isOutgoingMoneyNotificationsEnabled()
                        }
                    }
                )
            }

            else -> {
                // The inner instance gets the same states and scope, so both toggles still write
                // to the states this card was given.
                composer.BankCard(
                    content = NotificationSettings(0, viewModel, incomingEnabled, outgoingEnabled, scope)
                )
            }
        } }
    }
}

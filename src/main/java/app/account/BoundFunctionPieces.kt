/*
 * Supplies the small composables that restart lambdas draw again: a beneficiary row, a status
 * message card, a one-field text dialog and an account picker, along with the check for a
 * successful biometric answer. Each one takes the composer and the changed flags last and draws
 * its body inside composer.content, so plain code can call it.
 */
package app.account

import S0.content
import androidx.biometric.BiometricManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// The pieces BoundFunction2's restart lambdas draw, in their lowered form (..., composer, changed).

/** A biometric answer that needs no message: the check passed. */
fun isSuccessCode(code: Int) = code == BiometricManager.BIOMETRIC_SUCCESS

/** A saved beneficiary's row: send money to them, remove them, or open them to edit. */
fun BeneficiaryItem(beneficiary: Beneficiary, onSend: () -> Unit, onDelete: () -> Unit, onOpen: () -> Unit, composer: Composer, changed: Int) =
    composer.beneficiaryItemBody(beneficiary, onSend, onDelete, onOpen)

/** A titled message and the button, under [actionLabel], that closes it. */
fun StatusMessageContent(viewModel: AccountViewModel, title: String, message: String, actionLabel: String, composer: Composer, changed: Int) = composer.content {
    BankCard {
        Text(localize(title), style = MaterialTheme.typography.titleMedium)
        Text(localize(message))
        // The button pops the current screen from the view model's stack, so closing the message
        // goes back one screen.
        PrimaryButton(localize(actionLabel), viewModel::popScreen, Modifier.fillMaxWidth())
    }
}

/** A dialog that asks for one text; each change goes to [onValueChange]. */
fun TextInputDialog(title: String, onValueChange: (String) -> Unit, onConfirm: () -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) = composer.content {
    // The typed text lives only in this dialog and starts empty each time the dialog enters
    // composition. onConfirm receives no value, so the caller must keep what onValueChange
    // delivered.
    val text = remember { mutableStateOf("") }
    AlertDialog(
        onDismiss,
        confirmButton = { TextButton(onConfirm) { Text(localize("Confirm")) } },
        dismissButton = { TextButton(onDismiss) { Text(localize("Cancel")) } },
        title = { Text(localize(title)) },
        text = { OutlinedTextField(text.value, { text.value = it; onValueChange(it) }, singleLine = true) },
    )
}

/** The items to choose from, the chosen one marked; a tap keeps it in [selection] and hands it on. */
fun AccountSelector(items: List<*>, selection: MutableState<Any?>, viewModel: AccountViewModel, onSelect: (Any?) -> Unit, composer: Composer, changed: Int) = composer.content {
    Column {
        // A BankAccount shows as its formatted number and its balance joined by a dot; any other
        // item shows its toString. Taps are ignored while the view model is busy. selection is
        // written before onSelect runs, so the callback sees the new choice.
        items.forEach { item ->
            Text(
                if (item is BankAccount) formatAccountNumber(item.accountNumber) + " · " + formatMoney(item.currency, item.balance) else item.toString(),
                Modifier.fillMaxWidth().clickable(!viewModel.isBusy) { selection.value = item; onSelect(item) }.padding(12.dp),
                fontWeight = if (item == selection.value) FontWeight.Bold else null,
            )
        }
    }
}

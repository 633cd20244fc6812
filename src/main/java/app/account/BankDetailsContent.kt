/*
 * Draws bank payment details with Compose. The kind-0 branch emits a localized title, six
 * label/value rows read from the JSON object, and a full-width copy button. Any other kind wraps a
 * new kind-0 instance, with the same details and context, inside a bank card. Both branches return
 * Unit and skip their body when the composer reports that nothing changed.
 */
package app.account

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.camera.ActionRunnable
import org.json.JSONObject

/**
 * Kind 0 renders the payment details inside a bank card; other kinds show the card as a list item.
 */
class BankDetailsContent(
    val details: JSONObject,
    val context: Context,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        scope: Any?,
        composerValue: Any?,
        changedValue: Any?,
    ): Any? {
        val composer = composerValue as Composer
        // Both arguments are cast unchecked, so a caller that passes anything but a Composer and a
        // Number fails with ClassCastException.
        val changed = (changedValue as Number).toInt()
        if (this.kind == 0) {
            // When the changed flags match and the composer is skipping, nothing is emitted again.
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                P0.O1_2.b(MessageLocalizer.localize("Payment details", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    (composer.consume(P0.U1_2.a) as Typography).titleLarge, composer, 0, 0, 65534)
                AccountUiUtils.DetailRow("Account holder", details.optString("holder_name"), 0L, 0L, composer, 6)
                AccountUiUtils.DetailRow("IBAN / account", details.optString("iban"), 0L, 0L, composer, 6)
                AccountUiUtils.DetailRow("BIC", details.optString("bic"), 0L, 0L, composer, 6)
                AccountUiUtils.DetailRow("Bank", details.optString("bank_name"), 0L, 0L, composer, 6)
                AccountUiUtils.DetailRow("Address", details.optString("bank_address"), 0L, 0L, composer, 6)
                AccountUiUtils.DetailRow("Currency", details.optString("currency"), 0L, 0L, composer, 6)
                // The copy action is remembered until the details or the context change.
                composer.startReplaceGroup(-1633490746)
                // The non-short-circuit or makes both changed calls run, so each input is compared
                // and stored on every pass.
                val inputsChanged = composer.changed(details) or composer.changed(context)
                var copyAction = composer.rememberedValue()
                if (inputsChanged || copyAction === Composer.Empty) {
                    copyAction = ActionRunnable(4, details, context)
                    composer.updateRememberedValue(copyAction)
                }
                composer.endReplaceGroup()
                AccountUiUtils.ActionButton("Copy payment details", copyAction as () -> Unit,
                    Modifier.fillMaxWidth(1.0f), 2131230853, composer, 390, 0)
            }
        } else {
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The lambda handed to the card is the kind-0 branch of this same class.
                AccountUiUtils.BankCard(null, null, null,
                    a1.j_2.d(1711514231, BankDetailsContent(details, context, 0), composer), composer, 3072, 7)
            }
        }
        return Unit
    }
}

/*
 * Renders one of three account views chosen by kind. Kind 0 says an account request is already
 * pending and shows its reference, a status badge and a button to the request status screen. Kind
 * 1 lists personal details from the user and the request JSON. Any other kind draws a BankCard
 * whose content is a new instance of this class with kind 1. Blank values are shown as an em dash.
 */
package app.account

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.json.JSONObject

class BankCardContent(
    val viewModel: AccountViewModel,
    val accountRequest: JSONObject?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Fixes kind to 0, so the request passed here must be non-null for the later non-null
     * assertion to hold.
     */
    constructor(accountRequest: JSONObject, viewModel: AccountViewModel) : this(viewModel, accountRequest, 0)

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        when (kind) {
            0 -> {
                // When the masked change flags equal 16 and the composer reports it is skipping,
                // the body is not rerun and the group jumps to its end; the other two branches use
                // the same test.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    icon(2131230852, null, modifier.size(34.dp), Palette.accent, composer, 3504, 0)
                    P0.O1_2.b(localize("Account request already submitted", composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, (composer.consume(P0.U1_2.a) as Typography).headlineMedium, composer, 0, 0, 65534)
                    P0.O1_2.b(localize("Please wait for the current request to be reviewed before submitting another one.",
                        composer), null, Palette.secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066)
                    // Kind 0 needs the request; a null one throws here, after the heading texts
                    // have already been emitted.
                    val request = accountRequest!!
                    val reference = request.optString("public_ref")
                    // optString gives an empty string for a missing key, so a request without
                    // public_ref shows the dash instead of failing.
                    profileRow("Reference", if (reference.isBlank()) "\u2014" else reference, composer, 6)
                    val status = request.optString("status", "pending")
                    StatusBadge(status, null, composer, 0, 2)
                    composer.startReplaceGroup(5004770)
                    val viewModelChanged = composer.changed(viewModel)
                    // The click callback is cached in the composer and rebuilt only on first
                    // composition or when the view model instance changes, so recompositions reuse
                    // one lambda.
                    var onOpenStatus = composer.rememberedValue()
                    if (viewModelChanged || onOpenStatus === Composer.Empty) {
                        onOpenStatus = { viewModel.pushScreen(Screen.AccountRequest) }
                        composer.updateRememberedValue(onOpenStatus)
                    }
                    composer.endReplaceGroup()
                    PrimaryButton("Open request status", onOpenStatus as () -> Unit, modifier.fillMaxWidth(1.0F), false,
                        2131230863, composer, 390, 8)
                }
            }
            1 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    P0.O1_2.b(localize("Personal information", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(P0.U1_2.a) as Typography).titleLarge, composer, 0, 0, 65534)
                    profileRow("Account name", viewModel.getUser().name, composer, 6)
                    // Joins the non-blank name parts with a space: first name Ana with an empty
                    // last name gives Ana, and a null request leaves the list empty so the row
                    // shows the dash.
                    val verifiedName = listOfNotNull(accountRequest?.optString("first_name"), accountRequest?.optString("last_name")).filter { !it.isBlank() }.joinToString(" ")
                    profileRow("Verified name", verifiedName.ifBlank { "\u2014" }, composer, 6)
                    profileRow("Email", viewModel.getUser().email, composer, 6)
                    profileRow("Phone", accountRequest?.optString("phone").orEmpty().ifBlank { "\u2014" }, composer, 6)
                    profileRow("Nationality", accountRequest?.optString("nationality").orEmpty().ifBlank { "\u2014" }, composer, 6)
                    val residence = listOfNotNull(accountRequest?.optString("residence_city"), accountRequest?.optString("residence_country")).filter { !it.isBlank() }.joinToString(", ")
                    profileRow("Residence", residence.ifBlank { "\u2014" }, composer, 6)
                    profileRow("Address", accountRequest?.optString("address_line").orEmpty().ifBlank { "\u2014" }, composer, 6)
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The card's content is a new kind-1 instance, so this branch shows the
                    // personal information rows inside BankCard.
                    BankCard(null, null, null, a1.j_2.d(-1268142112, BankCardContent(viewModel, accountRequest, 1), composer), composer, 3072, 7)
                }
            }
        }
    }
}

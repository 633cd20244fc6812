/*
 * Draws one of five account-screen card bodies chosen by kind, each reading its model from data.
 * Kinds 1, 3 and the default branch build nested row and column layout nodes by hand. Each node is
 * opened with composer.startReusableNode, then created through factory or reused. It then gets a
 * policy, the composition locals, the compound key hash and a modifier, is filled with children,
 * and is closed with composer.endNode. Every open therefore needs a matching close, in nesting
 * order. Kind 0 shows an icon beside a localized title, and kind 2 shows an amount text field
 * wired to its view model. All text passes through MessageLocalizer.localize or a formatter and is
 * drawn with P0.O1_2.b.
 */
package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lookup.AmountViewModel

/** Content of the account screen cards; [kind] selects the card and [data] holds its model. */
class CardContent(val data: Any?, val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    /**
     * data must match kind: a String for 0, the account request (JSONObject) for 1, AmountViewModel for 2, LoanItem for
     * 3 and PushDevice for any other value. A mismatch or a null fails at the cast.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        // Inside each branch the calls must run in the same order on every composition, because
        // the composer matches groups and nodes by their position.
        when (kind) {
            0 -> {
                // Masking with 0x11 keeps bits 0 and 4, and a result of 16 means only bit 4 is
                // set. In that case, if composer.skipping is true, only composer.skipToGroupEnd() runs. Every branch
                // uses the same test.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // color tints both the 26 dp icon and the title text below.
                    val iconModifier = Modifier.size(26.dp)
                    val color = AppColors.mutedColor
                    AccountUiUtils.ResourceIcon(
                        2131230867,
                        null,
                        iconModifier,
                        color,
                        composer,
                        3504,
                        0
                    )
                    // The text drawn is the localize result for data, in the same muted color as
                    // the icon.
                    val title = data as String
                    val text = MessageLocalizer.localize(title, composer)
                    P0.O1_2.b(
                        text,
                        null,
                        color,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        384,
                        0,
                        131066
                    )
                }
            }
            1 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Row children are centered vertically; 48 goes with this policy call in every
                    // row here except the trailing row of kind 3, which passes 6.
                    val verticalAlignment = Alignment.CenterVertically
                    val modifier = Modifier
                    // Row node
                    val rowPolicy = B0.Z_2.a(Arrangement.Start, verticalAlignment, composer, 48)
                    // The key hash, composition locals and modifier are captured before the node
                    // is opened and applied to it right after composer.createNode or
                    // composer.useNode.
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = e1.a_2.c(composer, modifier)
                    val factory = D1.i.b
                    composer.startReusableNode()
                    // On first composition (composer.inserting) a new node comes from factory;
                    // otherwise the node already at this position is reused and only updated by
                    // the setters below.
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    val setPolicy = D1.i.e
                    S0.b_2.u(setPolicy, composer, rowPolicy)
                    val setLocals = D1.i.d
                    S0.b_2.u(setLocals, composer, rowLocals)
                    val setKeyHash = D1.i.f
                    // The key hash is written only when inserting or when the remembered value
                    // differs from rowKeyHash, so an unchanged hash causes no write on
                    // recomposition.
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        r.L_2.l(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = D1.i.c
                    S0.b_2.u(setModifier, composer, rowModifier)
                    AccountUiUtils.ResourceIcon(
                        2131230852,
                        null,
                        modifier.size(21.dp),
                        AppColors.requestIconColor,
                        composer,
                        3504,
                        0
                    )
                    B0.c_2.b(
                        composer,
                        modifier.width(10.dp)
                    )
                    // Column taking the remaining width
                    if (!(1.0f > 0.0)) {
                        C0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // A weight of 1.0 with fill set to true gives the column all the width left
                    // after the icons and the 10 dp width call.
                    val element = LayoutWeightElement(1.0f, true)
                    val columnPolicy = B0.x_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = e1.a_2.c(composer, element)
                    composer.startReusableNode()
                    // factory and the setters captured for the row are reused for this nested
                    // column, because both nodes are set up the same way.
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    S0.b_2.u(setPolicy, composer, columnPolicy)
                    S0.b_2.u(setLocals, composer, columnLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        r.L_2.l(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    S0.b_2.u(setModifier, composer, columnModifier)
                    val heading = MessageLocalizer.localize("Account opening request", composer)
                    P0.O1_2.b(
                        heading,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                    // The replace group brackets the optional localize call, so a subtitle that
                    // switches between blank and non-blank does not shift the slots of the calls
                    // after it.
                    composer.startReplaceGroup(1939264846)
                    // data must be a JSONObject. A missing public_ref, or one made only of spaces,
                    // counts as blank and shows the localized review message instead.
                    val publicRef = (data as org.json.JSONObject).optString("public_ref")
                    var subtitle = publicRef
                    if (publicRef.isBlank()) {
                        subtitle = MessageLocalizer.localize("Your request is under review.", composer)
                    }
                    composer.endReplaceGroup()
                    // color is shared by the subtitle and the trailing 18 dp icon.
                    val color = AppColors.mutedColor
                    P0.O1_2.b(
                        subtitle,
                        null,
                        color,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.consume(P0.U1_2.a) as Typography).bodySmall,
                        composer,
                        384,
                        0,
                        65530
                    )
                    // Each composer.startReusableNode() in this branch is matched by one composer.endNode(): this
                    // one after the column's content, the next after the trailing icon.
                    composer.endNode()
                    AccountUiUtils.ResourceIcon(
                        2131230850,
                        null,
                        modifier.size(18.dp),
                        color,
                        composer,
                        3504,
                        0
                    )
                    composer.endNode()
                }
            }
            2 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // data must be an AmountViewModel, and its amount must be a State holding a
                    // String, or one of the two casts fails.
                    val viewModel = data as AmountViewModel
                    // The amount as typed.
                    val amount = (viewModel.amount as State<Any?>).value as String
                    // The replace group holds only the remembered setter, so its slot stays
                    // separate from the text field's own groups.
                    composer.startReplaceGroup(5004770)
                    // changedInstance compares viewModel with the instance recorded at this slot
                    // last time, so a different view model gets a new setter that writes to it,
                    // not to the old one.
                    val modelChanged = composer.changedInstance(viewModel)
                    var remembered = composer.rememberedValue()
                    // A new amount setter is stored only when composer.changedInstance(viewModel)
                    // is true or the stored value is Composer.Empty. Otherwise the stored one is reused,
                    // so the same handler object reaches the field on every call.
                    if (modelChanged || remembered === Composer.Empty) {
                        remembered = { text: String -> viewModel.amount.value = text }
                        composer.updateRememberedValue(remembered)
                    }
                    val onValueChange: (String) -> Unit = remembered as (String) -> Unit
                    composer.endReplaceGroup()
                    // onValueChange writes the new text to viewModel.amount.value, and the next
                    // composition reads it back into amount, which the field then shows.
                    AccountUiUtils.LabeledTextField(
                        amount,
                        onValueChange,
                        "Amount",
                        null,
                        composer,
                        384
                    )
                }
            }
            3 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This row aligns with Alignment.Top, while the other cards' rows use Alignment.CenterVertically.
                    val verticalAlignment = Alignment.Top
                    val modifier = Modifier
                    // Row node
                    val rowPolicy = B0.Z_2.a(Arrangement.Start, verticalAlignment, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = e1.a_2.c(composer, modifier)
                    val factory = D1.i.b
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    val setPolicy = D1.i.e
                    S0.b_2.u(setPolicy, composer, rowPolicy)
                    val setLocals = D1.i.d
                    S0.b_2.u(setLocals, composer, rowLocals)
                    val setKeyHash = D1.i.f
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        r.L_2.l(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = D1.i.c
                    S0.b_2.u(setModifier, composer, rowModifier)
                    // Column taking the remaining width
                    if (!(1.0f > 0.0)) {
                        C0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val element = LayoutWeightElement(1.0f, true)
                    // The column's only modifier is the weight element, so it fills the row width
                    // left beside StatusLabel.
                    val columnPolicy = B0.x_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = e1.a_2.c(composer, element)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    S0.b_2.u(setPolicy, composer, columnPolicy)
                    S0.b_2.u(setLocals, composer, columnLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        r.L_2.l(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    S0.b_2.u(setModifier, composer, columnModifier)
                    // The replace group brackets the localize call that runs only for a blank loan
                    // name.
                    composer.startReplaceGroup(1417180139)
                    // data must be a LoanItem. A blank name becomes the localize result for "Loan"
                    // plus " #" and loan.id; for example, id 42 with an unchanged prefix gives
                    // "Loan #42".
                    val loan = data as LoanItem
                    val name = loan.name
                    var title = name
                    if (name.isBlank()) {
                        val prefix = MessageLocalizer.localize("Loan", composer)
                        val loanId = loan.id
                        title = prefix + " #" + loanId
                    }
                    composer.endReplaceGroup()
                    // typography is the composition-local key read twice below, once for
                    // titleLarge on the title and once for headlineMedium on the amount.
                    val typography = P0.U1_2.a
                    P0.O1_2.b(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.consume(typography) as Typography).titleLarge,
                        composer,
                        0,
                        0,
                        65534
                    )
                    val currency = loan.currency
                    val amount = loan.amount
                    // formatAmount receives the loan's currency with the amount; the same currency
                    // formats the next payment below.
                    val amountText = AccountUiUtils.formatAmount(currency, amount)
                    P0.O1_2.b(
                        amountText,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.consume(typography) as Typography).headlineMedium,
                        composer,
                        0,
                        0,
                        65534
                    )
                    // This endNode closes the column, so StatusLabel lands in the row beside it.
                    // The endNode after StatusLabel closes the row, so the detail rows that follow
                    // sit outside it, in whatever layout invokes this card.
                    composer.endNode()
                    AccountUiUtils.StatusLabel(loan.status, null, composer, 0, 2)
                    composer.endNode()
                    // The unit word is localized on its own: termMonths 1 gives "1 month", 12
                    // gives "12 months", and 0 also takes the plural.
                    AccountUiUtils.DetailRow(
                        "Term",
                        loan.termMonths.toString() + " " + MessageLocalizer.localize(if (loan.termMonths == 1) "month" else "months", composer),
                        composer,
                        6
                    )
                    // The interest text is interestRate's string form followed by "%", with no
                    // localization or rounding applied here.
                    AccountUiUtils.DetailRow("Interest", "" + loan.interestRate + "%", composer, 6)
                    // The replace group brackets the next-payment row, which appears only when
                    // nextPaymentAmount is non-null.
                    composer.startReplaceGroup(-934993242)
                    val next = loan.nextPaymentAmount
                    if (next != null) {
                        val nextText = AccountUiUtils.formatAmount(currency, next)
                        val nextDate = loan.nextPaymentDate
                        // After a middle dot only the first 10 characters of nextPaymentDate are
                        // kept: a 19-character string shows its first 10, a shorter one is kept
                        // whole, and a null date leaves just the amount.
                        val dateSuffix = if (nextDate == null) "" else " · ".plus(nextDate.take(10))
                        AccountUiUtils.DetailRow("Next payment", nextText + dateSuffix, composer, 6)
                    }
                    composer.endReplaceGroup()
                    // Full-width row holding the trailing icon
                    val fullWidth = modifier.fillMaxWidth(1.0f)
                    val trailingPolicy = B0.Z_2.a(Arrangement.End, verticalAlignment, composer, 6)
                    val trailingKeyHash = composer.compoundKeyHash
                    val trailingLocals = composer.currentCompositionLocalMap
                    val trailingModifier = e1.a_2.c(composer, fullWidth)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    S0.b_2.u(setPolicy, composer, trailingPolicy)
                    S0.b_2.u(setLocals, composer, trailingLocals)
                    if (composer.inserting || composer.rememberedValue() != trailingKeyHash) {
                        r.L_2.l(trailingKeyHash, composer, trailingKeyHash, setKeyHash)
                    }
                    S0.b_2.u(setModifier, composer, trailingModifier)
                    AccountUiUtils.ResourceIcon(
                        2131230850,
                        null,
                        modifier.size(18.dp),
                        AppColors.mutedColor,
                        composer,
                        3504,
                        0
                    )
                    // Closes the trailing row; this branch opens three nodes and closes three,
                    // each in nesting order.
                    composer.endNode()
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val verticalAlignment = Alignment.CenterVertically
                    val modifier = Modifier
                    // Row node
                    val rowPolicy = B0.Z_2.a(Arrangement.Start, verticalAlignment, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = e1.a_2.c(composer, modifier)
                    val factory = D1.i.b
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    val setPolicy = D1.i.e
                    S0.b_2.u(setPolicy, composer, rowPolicy)
                    val setLocals = D1.i.d
                    S0.b_2.u(setLocals, composer, rowLocals)
                    val setKeyHash = D1.i.f
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        r.L_2.l(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = D1.i.c
                    S0.b_2.u(setModifier, composer, rowModifier)
                    // IconBadge gets a fixed resource id and AppColors.badgeColor, so the badge
                    // does not depend on the device data.
                    AccountUiUtils.IconBadge(
                        2131230836,
                        null,
                        AppColors.badgeColor,
                        0L,
                        0.0f,
                        0.0f,
                        composer,
                        384,
                        58
                    )
                    // The 13 dp width call sits between the badge and the weighted column.
                    B0.c_2.b(
                        composer,
                        modifier.width(13.dp)
                    )
                    // Column taking the remaining width
                    if (!(1.0f > 0.0)) {
                        C0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val element = LayoutWeightElement(1.0f, true)
                    val columnPolicy = B0.x_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = e1.a_2.c(composer, element)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    S0.b_2.u(setPolicy, composer, columnPolicy)
                    S0.b_2.u(setLocals, composer, columnLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        r.L_2.l(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    S0.b_2.u(setModifier, composer, columnModifier)
                    // data must be a PushDevice; its label supplies the title line and lastSeenAt
                    // the contact line.
                    val notification = data as PushDevice
                    // Unlike the loan name, the notification title goes through MessageLocalizer.localize
                    // before display.
                    val title = MessageLocalizer.localize(notification.label, composer)
                    val typography = P0.U1_2.a
                    P0.O1_2.b(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.consume(typography) as Typography).titleMedium,
                        composer,
                        0,
                        0,
                        65534
                    )
                    // The literal prefix ends in a space before localization, and
                    // DateFormatter.format's result is appended to the localized prefix with no
                    // separator added here.
                    val label = MessageLocalizer.localize("Last notification contact: ", composer) + DateFormatter.format(notification.lastSeenAt)
                    P0.O1_2.b(
                        label,
                        null,
                        AppColors.mutedColor,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.consume(typography) as Typography).bodySmall,
                        composer,
                        384,
                        0,
                        65530
                    )
                    // Closes the column, so the trailing 20 dp icon goes into the row, and the
                    // final endNode closes that row.
                    composer.endNode()
                    AccountUiUtils.ResourceIcon(
                        2131230851,
                        null,
                        modifier.size(20.dp),
                        AppColors.trailingIconColor,
                        composer,
                        3504,
                        0
                    )
                    composer.endNode()
                }
            }
        }
    }
}

/*
 * Renders one of two composable bodies picked by kind, taking the composition arguments by
 * position: p1 as the BoxWithConstraintsScope (read by kind 0 only), p2 as the Composer and p3 as
 * the changed flags. Kind 0 opens an outer row with an account type icon, a text column and a
 * trailing resource icon. The column holds the type label, the formatted number and then a status
 * line, an available-credit line or nothing. Widths under 350 dp move the balance into a row
 * beside the number instead of after the column. The other kind keeps an employer name in
 * remembered state seeded from a LoanApplicationForm and hands it, with a remembered
 * FormFieldUpdater callback, to AccountUiUtils.formTextField. Each path closes every node and
 * group it opens, so the composer's nesting stays balanced.
 */
package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * kind picks the content: 0 casts data to BankAccount, any other value casts it to LoanApplicationForm. A
 * mismatched data type throws ClassCastException at that cast. required turns on the status line
 * for kind 0 and drops the "(optional)" label suffix otherwise.
 */
class AccountSummaryContent(
    val kind: Int,
    val data: Any,
    val required: Boolean,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Each branch casts p2 to Composer and p3 to Number before doing anything else, and kind 0
     * first casts p1 as well, so a wrong or null argument fails at those casts; every path ends by
     * returning Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val constraintsScope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                // Only bits 1, 2, 4 and 16 of changed are tested in this branch; all other bits
                // are carried into dirty unchanged.
                val changed = (p3 as Number).toInt()
                var dirty = changed
                // dirty gets a value only when bits 2 and 4 of changed are both clear: 4 if
                // composer.changedInstance(constraintsScope) is true, 2 if false.
                if (changed and 6 == 0) {
                    // Example: changed = 16 with an unchanged scope gives dirty = 16 or 2 = 18,
                    // which passes the skip test below; with a changed scope dirty becomes 20 and
                    // the body runs again.
                    dirty = dirty or (if (composer.changedInstance(constraintsScope)) 4 else 2)
                }
                // Mask 19 keeps bits 1, 2 and 16, and skipping needs exactly 2 and 16 plus
                // composer.skipping. Example: dirty 18 skips, while 19 (bit 1 set) or 20 (bit 2
                // clear) recompose.
                if (dirty and 19 == 18 && composer.skipping) {
                    // Nothing below runs on this path, so no node is opened and no endNode() is
                    // owed.
                    composer.skipToGroupEnd()
                } else {
                    // maxWidth is measured in dp. Example: 320 gives compact; exactly 350 is not
                    // compact because compareTo returns 0 there; anything wider also takes the
                    // wide layout.
                    val isCompact = constraintsScope.maxWidth.value.compareTo(350f) < 0
                    val modifier = Modifier
                    val fillWidth = modifier.fillMaxWidth(1.0f)
                    // spacing feeds both the card's vertical padding and the width passed after
                    // the type icon, so changing it moves both.
                    val spacing = 14f
                    // fillMaxWidth(1.0f) comes before padding, so the 16 dp horizontal padding is
                    // taken out of the full width rather than added to it.
                    val cardModifier = fillWidth.padding(horizontal = 16.dp, vertical = spacing.dp)
                    val centerVertically = Alignment.CenterVertically
                    val horizontalStart = Arrangement.Start
                    val rowPolicy = B0.Z_2.a(horizontalStart, centerVertically, composer, 48)
                    // The key hash and the locals are read before the node starts, so they belong
                    // to this position; each container below reads its own pair in the same order.
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = e1.a_2.c(composer, cardModifier)
                    // nodeConstructor and the setter references taken after it are reused by every
                    // container in this branch.
                    val nodeConstructor = D1.i.b
                    // Every container below repeats this order: create or reuse the node, then set
                    // measure policy, locals, key hash and modifier. Each startReusableNode() is matched by an
                    // endNode() after its children.
                    composer.startReusableNode()
                    // inserting is true when this position is composed for the first time, so a
                    // node is created; otherwise the node already at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = D1.i.e
                    S0.b_2.u(setMeasurePolicy, composer, rowPolicy)
                    val setLocals = D1.i.d
                    S0.b_2.u(setLocals, composer, rowLocals)
                    val setHash = D1.i.f
                    // The hash is written only on insert or when the stored value differs, so an
                    // unchanged hash causes no update.
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        r.L_2.l(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = D1.i.c
                    S0.b_2.u(setModifier, composer, rowModifier)
                    // The cast happens only here, after the outer row node is open. The account
                    // fields are then read once into locals that both layouts share.
                    val account = data as BankAccount
                    // Only account.type is passed from the account here, so accounts of the same
                    // type get the same icon call whatever their balance or status.
                    AccountUiUtils.accountTypeIcon(account.type, 0f, 0f, composer, 0, 6)
                    B0.c_2.b(composer, modifier.width(spacing.dp))
                    // Top alignment is used only for the status rows; the outer row and the number
                    // row use CenterVertically.
                    val verticalAlignment = Alignment.Top
                    val alignment = Alignment.Start
                    val number = account.number
                    val type = account.type
                    val currency = account.currency
                    // When showStatus is true the status line is chosen over the available-credit
                    // line, whatever creditLimit holds.
                    val showStatus = required
                    val available = account.available
                    // creditLimit only decides whether the available line appears; available is
                    // the amount written in it.
                    val creditLimit = account.creditLimit
                    val balance = account.balance
                    if (isCompact) {
                        // Narrow widths put the balance next to the account number
                        composer.startReplaceGroup(1678734545)
                        val columnModifier = B0.c0_2.a(modifier, 1.0f)
                        val columnPolicy = B0.x_2.a(Arrangement.Top, alignment, composer, 0)
                        val columnHash = composer.compoundKeyHash
                        val columnLocals = composer.currentCompositionLocalMap
                        val columnNodeModifier = e1.a_2.c(composer, columnModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor)
                        } else {
                            composer.useNode()
                        }
                        S0.b_2.u(setMeasurePolicy, composer, columnPolicy)
                        S0.b_2.u(setLocals, composer, columnLocals)
                        if (composer.inserting || composer.rememberedValue() != columnHash) {
                            r.L_2.l(columnHash, composer, columnHash, setHash)
                        }
                        S0.b_2.u(setModifier, composer, columnNodeModifier)
                        // The whole phrase goes to MessageLocalizer.localize. For example, a type
                        // label "Savings" becomes "Savings account" before it is passed in, rather
                        // than being localized word by word.
                        P0.O1_2.b(
                            MessageLocalizer.localize(AccountUiUtils.accountTypeLabel(type) + " account", composer),
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            2,
                            false,
                            1,
                            0,
                            null,
                            composer,
                            0,
                            3504,
                            116734,
                        )
                        // A height of 3 dp is passed between the label and the number row; the
                        // wide branch has no such gap.
                        B0.c_2.b(composer, modifier.height(3.dp))
                        // The number row fills the column's width, and both the number and the
                        // compact balance sit inside it.
                        val numberRowModifier = modifier.fillMaxWidth(1.0f)
                        val numberRowPolicy = B0.Z_2.a(horizontalStart, centerVertically, composer, 48)
                        val numberRowHash = composer.compoundKeyHash
                        val numberRowLocals = composer.currentCompositionLocalMap
                        val numberRowNodeModifier = e1.a_2.c(composer, numberRowModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor)
                        } else {
                            composer.useNode()
                        }
                        S0.b_2.u(setMeasurePolicy, composer, numberRowPolicy)
                        S0.b_2.u(setLocals, composer, numberRowLocals)
                        if (composer.inserting || composer.rememberedValue() != numberRowHash) {
                            r.L_2.l(numberRowHash, composer, numberRowHash, setHash)
                        }
                        S0.b_2.u(setModifier, composer, numberRowNodeModifier)
                        val formattedNumber = AccountUiUtils.formatAccountNumber(number)
                        // numberModifier is built the same way as the column's modifier, with
                        // 1.0f, and only the number receives it; the balance after the 8 dp width
                        // gets null.
                        val numberModifier = B0.c0_2.a(modifier, 1.0f)
                        // secondaryText is passed for the number and for the available line; the
                        // type label and the balance pass 0L in that same argument position.
                        val secondaryText = CardColors.secondaryText
                        // Typography is consumed from the composer at each use rather than once,
                        // and each result is cast to the Material3 Typography.
                        val typography = P0.U1_2.a
                        P0.O1_2.b(
                            formattedNumber,
                            numberModifier,
                            secondaryText,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            2,
                            false,
                            1,
                            0,
                            (composer.consume(typography) as Typography).bodySmall,
                            composer,
                            384,
                            3504,
                            51192,
                        )
                        B0.c_2.b(composer, modifier.width(8.dp))
                        // In compact mode the balance is given titleSmall; the wide branch gives
                        // the same amount titleMedium.
                        P0.O1_2.b(
                            AccountUiUtils.formatAmount(currency, balance),
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            2,
                            false,
                            1,
                            0,
                            (composer.consume(typography) as Typography).titleSmall,
                            composer,
                            0,
                            3504,
                            51198,
                        )
                        // This endNode() closes only the number row; the status choice that
                        // follows stays inside the column.
                        composer.endNode()
                        if (showStatus) {
                            // Each outcome opens startReplaceGroup with its own key and closes it with endReplaceGroup(),
                            // even the empty one. This keeps the three outcomes distinct and the
                            // nesting equal on every path.
                            composer.startReplaceGroup(1003563104)
                            // statusSpacing feeds the height before the status row and the
                            // circle's top padding and size, all 5 dp, so changing it moves all
                            // three.
                            val statusSpacing = 5f
                            B0.c_2.b(composer, modifier.height(statusSpacing.dp))
                            val statusRowPolicy = B0.Z_2.a(horizontalStart, verticalAlignment, composer, 48)
                            val statusRowHash = composer.compoundKeyHash
                            val statusRowLocals = composer.currentCompositionLocalMap
                            val statusRowModifier = e1.a_2.c(composer, modifier)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(nodeConstructor)
                            } else {
                                composer.useNode()
                            }
                            S0.b_2.u(setMeasurePolicy, composer, statusRowPolicy)
                            S0.b_2.u(setLocals, composer, statusRowLocals)
                            if (composer.inserting || composer.rememberedValue() != statusRowHash) {
                                r.L_2.l(statusRowHash, composer, statusRowHash, setHash)
                            }
                            S0.b_2.u(setModifier, composer, statusRowModifier)
                            // The circle's colour and the label's colour both come from
                            // AccountUiUtils.statusColor(account), which is called once for each.
                            B0.q_2.a(
                                androidx.compose.foundation.a_2.b(
                                    modifier.padding(top = statusSpacing.dp).size(statusSpacing.dp),
                                    AccountUiUtils.statusColor(account),
                                    CircleShape,
                                ),
                                composer,
                                0,
                            )
                            B0.c_2.b(composer, modifier.width(6.dp))
                            // Both the label text and its colour are derived from the whole
                            // account object passed to AccountUiUtils, not from one stored field.
                            val statusLabel = MessageLocalizer.localize(AccountUiUtils.statusLabel(account), composer)
                            val statusColor = AccountUiUtils.statusColor(account)
                            val statusStyle = (composer.consume(typography) as Typography).bodySmall
                            P0.O1_2.b(
                                statusLabel,
                                null,
                                statusColor,
                                0L,
                                FontWeight.Medium,
                                0L,
                                null,
                                0L,
                                2,
                                true,
                                2,
                                0,
                                statusStyle,
                                composer,
                                196608,
                                3504,
                                51162,
                            )
                            // endNode() closes the status row, and endReplaceGroup() closes the startReplaceGroup group
                            // opened at the start of this branch.
                            composer.endNode()
                            composer.endReplaceGroup()
                        } else if (creditLimit > 0.0) {
                            composer.startReplaceGroup(1004143672)
                            P0.O1_2.b(
                                "${MessageLocalizer.localize("Available", composer)}: ${AccountUiUtils.formatAmount(
                                    currency,
                                    available,
                                )}",
                                null,
                                secondaryText,
                                0L,
                                null,
                                0L,
                                null,
                                0L,
                                2,
                                false,
                                1,
                                0,
                                (composer.consume(typography) as Typography).bodySmall,
                                composer,
                                384,
                                3120,
                                55290,
                            )
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(1004337794)
                            composer.endReplaceGroup()
                        }
                        // This endNode() closes the column, and the endReplaceGroup() after it
                        // closes the compact group opened at the start of this branch.
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        // The wide layout keeps all text lines inside the column and places the
                        // balance after it: outside the column but still inside the outer row.
                        composer.startReplaceGroup(1680314212)
                        val columnModifier = B0.c0_2.a(modifier, 1.0f)
                        val columnPolicy = B0.x_2.a(Arrangement.Top, alignment, composer, 0)
                        val columnHash = composer.compoundKeyHash
                        val columnLocals = composer.currentCompositionLocalMap
                        val columnNodeModifier = e1.a_2.c(composer, columnModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor)
                        } else {
                            composer.useNode()
                        }
                        S0.b_2.u(setMeasurePolicy, composer, columnPolicy)
                        S0.b_2.u(setLocals, composer, columnLocals)
                        if (composer.inserting || composer.rememberedValue() != columnHash) {
                            r.L_2.l(columnHash, composer, columnHash, setHash)
                        }
                        S0.b_2.u(setModifier, composer, columnNodeModifier)
                        P0.O1_2.b(
                            MessageLocalizer.localize(AccountUiUtils.accountTypeLabel(type) + " account", composer),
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
                            131070,
                        )
                        // There is no 3 dp gap and no number row here; the formatted number
                        // follows the label directly inside the column.
                        val formattedNumber = AccountUiUtils.formatAccountNumber(number)
                        val secondaryText = CardColors.secondaryText
                        val typography = P0.U1_2.a
                        P0.O1_2.b(
                            formattedNumber,
                            null,
                            secondaryText,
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
                            65530,
                        )
                        // The status choice repeats the compact one, but each outcome uses group
                        // keys different from the compact keys.
                        if (showStatus) {
                            composer.startReplaceGroup(-2078811799)
                            val statusSpacing = 5f
                            B0.c_2.b(composer, modifier.height(statusSpacing.dp))
                            val statusRowPolicy = B0.Z_2.a(horizontalStart, verticalAlignment, composer, 48)
                            val statusRowHash = composer.compoundKeyHash
                            val statusRowLocals = composer.currentCompositionLocalMap
                            val statusRowModifier = e1.a_2.c(composer, modifier)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(nodeConstructor)
                            } else {
                                composer.useNode()
                            }
                            S0.b_2.u(setMeasurePolicy, composer, statusRowPolicy)
                            S0.b_2.u(setLocals, composer, statusRowLocals)
                            if (composer.inserting || composer.rememberedValue() != statusRowHash) {
                                r.L_2.l(statusRowHash, composer, statusRowHash, setHash)
                            }
                            S0.b_2.u(setModifier, composer, statusRowModifier)
                            B0.q_2.a(
                                androidx.compose.foundation.a_2.b(
                                    modifier.padding(top = statusSpacing.dp).size(statusSpacing.dp),
                                    AccountUiUtils.statusColor(account),
                                    CircleShape,
                                ),
                                composer,
                                0,
                            )
                            B0.c_2.b(composer, modifier.width(6.dp))
                            val statusLabel = MessageLocalizer.localize(AccountUiUtils.statusLabel(account), composer)
                            val statusColor = AccountUiUtils.statusColor(account)
                            val statusStyle = (composer.consume(typography) as Typography).bodySmall
                            P0.O1_2.b(
                                statusLabel,
                                null,
                                statusColor,
                                0L,
                                FontWeight.Medium,
                                0L,
                                null,
                                0L,
                                2,
                                true,
                                2,
                                0,
                                statusStyle,
                                composer,
                                196608,
                                3504,
                                51162,
                            )
                            composer.endNode()
                            composer.endReplaceGroup()
                        } else if (creditLimit > 0.0) {
                            composer.startReplaceGroup(-2078232533)
                            P0.O1_2.b(
                                "${MessageLocalizer.localize("Available", composer)}: ${AccountUiUtils.formatAmount(
                                    currency,
                                    available,
                                )}",
                                null,
                                secondaryText,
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
                                65530,
                            )
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-2078078773)
                            composer.endReplaceGroup()
                        }
                        // This endNode() closes the column, so the width and balance that follow
                        // are siblings of the column within the outer row.
                        composer.endNode()
                        B0.c_2.b(composer, modifier.width(8.dp))
                        P0.O1_2.b(
                            AccountUiUtils.formatAmount(currency, balance),
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            2,
                            false,
                            1,
                            0,
                            (composer.consume(typography) as Typography).titleMedium,
                            composer,
                            0,
                            3504,
                            51198,
                        )
                        // This closes the wide group; the outer row from the start of kind 0 is
                        // still open at this point.
                        composer.endReplaceGroup()
                    }
                    // Both layouts end with a 7 dp width and the 18 dp resource icon tinted with
                    // CardColors.iconTint, so the trailing icon is the same at any width.
                    B0.c_2.b(composer, modifier.width(7.dp))
                    AccountUiUtils.resourceIcon(
                        2131230850,
                        null,
                        modifier.size(18.dp),
                        CardColors.iconTint,
                        composer,
                        3504,
                        0,
                    )
                    // This last endNode() closes the outer row and runs on every kind 0 path that
                    // was not skipped.
                    composer.endNode()
                }
            }
            else -> {
                // p1 is never read in this branch, so any value passed there is ignored.
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Mask 17 keeps bits 1 and 16. Only 16 alone allows skipping, and only when
                // composer.skipping is true.
                if (changed and 17 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This group holds the remembered state in its own slot, apart from the
                    // callback group that follows.
                    composer.startReplaceGroup(1849434622)
                    // The state is seeded from form.getAccountNumber(), the employer that
                    // FormFieldUpdater 0 writes, only when the slot holds the empty marker
                    // Composer.Empty, then reused on later draws. Later form changes do not reseed it.
                    var stateValue = composer.rememberedValue()
                    val empty = Composer.Empty
                    val form = data as LoanApplicationForm
                    if (stateValue == empty) {
                        // The seed is form.getEmployerName() read once, while the slot is empty;
                        // after that the shown value comes from employerState, not from the form.
                        stateValue = mutableStateOf(form.getEmployerName())
                        composer.updateRememberedValue(stateValue)
                    }
                    // This cast relies on the slot having been filled only by the mutableStateOf
                    // call above.
                    val employerState = stateValue as MutableState<Any?>
                    composer.endReplaceGroup()
                    // The state value is cast to String, so a null or non-String value in
                    // employerState throws here.
                    val value = employerState.value as String
                    composer.startReplaceGroup(-1633490746)
                    // The callback is rebuilt when composer.changedInstance(form) is true or nothing is stored
                    // yet; otherwise the stored instance is reused.
                    val formChanged = composer.changedInstance(form)
                    var onValueChange = composer.rememberedValue()
                    if (formChanged || onValueChange == empty) {
                        // The updater captures both form and employerState, so rebuilding it when
                        // form changes keeps the stored callback bound to the current form
                        // instance.
                        onValueChange = FormFieldUpdater(form, employerState, 0)
                        composer.updateRememberedValue(onValueChange)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onValueChangeCallback = onValueChange as (String) -> Unit
                    composer.endReplaceGroup()
                    // The label is chosen by required and passed as a literal string; value and
                    // the callback come from the two remembered groups above.
                    AccountUiUtils.formTextField(
                        value,
                        onValueChangeCallback,
                        if (required) {
                            "Employer / business name"
                        } else {
                            "Employer / business name (optional)"
                        },
                        null,
                        false,
                        null,
                        null,
                        false,
                        false,
                        null,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        4088,
                    )
                }
            }
        }
        // Every path reaches this return, including the skipped ones, so callers always receive
        // Unit.
        return Unit
    }
}

/*
 * Emits the body of a transfer confirmation card inside a column scope through direct Composer
 * calls. The card has a header row with a transfer-type icon, the localized title and the amount,
 * then a divider, then a row pairing the source account with the recipient, another divider,
 * detail rows for amount, fee, debit and balance, and an optional purpose block. Every layout node
 * goes through the same sequence: start, create or reuse, apply policy, locals, hash and modifier,
 * emit children, then end, and each end must balance a start. Amounts are formatted in the
 * account's currency when an account is present and fall back to plain text otherwise.
 */
package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import material.DividerLine

/**
 * Holds every value the card shows; account may be null, in which case currency formatting is
 * skipped and fallback text is used.
 */
class TransferConfirmation(
    val account: BankAccount?,
    val form: FormState,
    val transferFee: Double,
    val totalDebit: Double,
    val title: String,
    val amount: Double,
    val recipientName: String,
    val projectedBalance: Double,
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * The changed flags are consulted only for the skip test; the composer must be the one
     * currently composing this card.
     */
    override fun invoke(
        bankCardScope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // When the changed flags match the tested pattern and the composer reports skipping,
        // nothing is emitted and skipToGroupEnd keeps the previous output, which leaves the
        // composer's position consistent for the caller.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // Header row: transfer type icon, title and amount
        val rowAlignment = Alignment.CenterVertically
        // Modifier.Companion is the empty modifier; each child chains its own size or width from
        // it, so modifier.size(29.dp) and modifier.width(13.dp) do not add up.
        val modifier = Modifier.Companion
        val rowArrangement = Arrangement.Start
        val headerPolicy =
            B0.Z_2.a(
                rowArrangement,
                rowAlignment,
                composer,
                48
            )
        // The hash and locals map are read before the node starts and applied to it afterwards;
        // the same reads are repeated for each of the five nodes.
        val headerHash = composer.compoundKeyHash
        val headerLocals = composer.currentCompositionLocalMap
        val headerModifier =
            e1.a_2.c(
                composer,
                modifier
            )
        // One node factory serves all five nodes; createNode runs only while inserting, and
        // useNode reuses the existing node on recomposition.
        val nodeFactory = D1.i.b
        // Each startReusableNode is matched by an endNode: the header column and row close
        // together after the amount, the from column closes before the chevron, and the recipient
        // column and parties row close after the recipient name.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        // The four values fetched in this block are reused, in the same order, for every node,
        // paired with its policy, locals map, hash and modifier.
        val setMeasurePolicy = D1.i.e
        S0.b_2.u(
            setMeasurePolicy,
            composer,
            headerPolicy
        )
        val setLocals = D1.i.d
        S0.b_2.u(
            setLocals,
            composer,
            headerLocals
        )
        val setCompoundHash = D1.i.f
        // The hash step runs only when the node is new or when the remembered value no longer
        // equals the current hash, so an unchanged hash is not reapplied.
        if (composer.inserting || composer.rememberedValue() != headerHash) {
            r.L_2.l(
                headerHash,
                composer,
                headerHash,
                setCompoundHash
            )
        }
        val setModifier = D1.i.c
        S0.b_2.u(
            setModifier,
            composer,
            headerModifier
        )
        // The icon depends on form.internalName: "iban" gives the Europe icon, "internal" gives
        // the bank icon, and any other value gives the user icon.
        val transferTypeIcon =
            when (form.internalName) {
                "iban" -> R.drawable.icon_europe
                "internal" -> R.drawable.icon_bank
                else -> R.drawable.icon_user
            }
        AmountFormatter.icon(
            transferTypeIcon,
            null,
            modifier.size(29.dp),
            StyleKit.colorPrimary,
            composer,
            3504,
            0
        )
        B0.c_2.b(
            composer,
            modifier.width(13.dp)
        )
        // The same call with 1.0f builds the modifiers for the header, from and recipient columns,
        // and all three use top arrangement and start alignment.
        val headerColumnModifier = B0.c0_2.a(modifier, 1.0f)
        val columnArrangement = Arrangement.Top
        val columnAlignment = Alignment.Start
        val headerColumnPolicy =
            B0.x_2.a(
                columnArrangement,
                columnAlignment,
                composer,
                0
            )
        val headerColumnHash = composer.compoundKeyHash
        val headerColumnLocals = composer.currentCompositionLocalMap
        val materializedHeaderColumn =
            e1.a_2.c(
                composer,
                headerColumnModifier
            )
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        S0.b_2.u(
            setMeasurePolicy,
            composer,
            headerColumnPolicy
        )
        S0.b_2.u(
            setLocals,
            composer,
            headerColumnLocals
        )
        if (composer.inserting || composer.rememberedValue() != headerColumnHash) {
            r.L_2.l(
                headerColumnHash,
                composer,
                headerColumnHash,
                setCompoundHash
            )
        }
        S0.b_2.u(
            setModifier,
            composer,
            materializedHeaderColumn
        )
        // The title is passed through MessageLocalizer before display, as are the From, Recipient
        // and Purpose labels; the recipient name, the amounts and the purpose text are shown as
        // given.
        val titleText =
            MessageLocalizer.localize(
                title,
                composer
            )
        val secondaryColor = StyleKit.colorPrimaryVariant
        // Each styled text reads its style from the typography consumed through this local, taking
        // titleMedium, headlineMedium or bodySmall; the source line and the recipient name pass
        // null instead.
        val typographyLocal = P0.U1_2.a
        P0.O1_2.b(
            titleText,
            null,
            secondaryColor,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            (composer.consume(typographyLocal) as Typography).titleMedium,
            composer,
            384,
            0,
            65530
        )
        // With an account the amount is formatted in the account's currency; without one, the
        // form's amountText is shown as typed, with no currency added.
        val headerAmountText =
            account
                ?.let {
                    AmountFormatter.formatAmount(
                        it.currency,
                        amount
                    )
                }
                ?: form.amountText
        P0.O1_2.b(
            headerAmountText,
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
            (composer.consume(typographyLocal) as Typography).headlineMedium,
            composer,
            0,
            0,
            65534
        )
        // The first endNode closes the header column and the second closes the header row, so the
        // divider sits below the row in the card's column.
        composer.endNode()
        composer.endNode()
        val dividerColor = StyleKit.colorBackground
        DividerLine.draw(
            null,
            0.0f,
            dividerColor,
            composer,
            384,
            3
        )

        // Parties row: source account, arrow, recipient
        val partiesModifier =
            modifier.fillMaxWidth(1.0f)
        // The parties row uses the same arrangement and alignment as the header row, but its
        // modifier spans the full width.
        val partiesPolicy =
            B0.Z_2.a(
                rowArrangement,
                rowAlignment,
                composer,
                48
            )
        val partiesHash = composer.compoundKeyHash
        val partiesLocals = composer.currentCompositionLocalMap
        val materializedParties =
            e1.a_2.c(
                composer,
                partiesModifier
            )
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        S0.b_2.u(
            setMeasurePolicy,
            composer,
            partiesPolicy
        )
        S0.b_2.u(
            setLocals,
            composer,
            partiesLocals
        )
        if (composer.inserting || composer.rememberedValue() != partiesHash) {
            r.L_2.l(
                partiesHash,
                composer,
                partiesHash,
                setCompoundHash
            )
        }
        S0.b_2.u(
            setModifier,
            composer,
            materializedParties
        )
        val fromColumnModifier = B0.c0_2.a(modifier, 1.0f)
        val fromColumnPolicy =
            B0.x_2.a(
                columnArrangement,
                columnAlignment,
                composer,
                0
            )
        val fromColumnHash = composer.compoundKeyHash
        val fromColumnLocals = composer.currentCompositionLocalMap
        val materializedFromColumn =
            e1.a_2.c(
                composer,
                fromColumnModifier
            )
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        S0.b_2.u(
            setMeasurePolicy,
            composer,
            fromColumnPolicy
        )
        S0.b_2.u(
            setLocals,
            composer,
            fromColumnLocals
        )
        if (composer.inserting || composer.rememberedValue() != fromColumnHash) {
            r.L_2.l(
                fromColumnHash,
                composer,
                fromColumnHash,
                setCompoundHash
            )
        }
        S0.b_2.u(
            setModifier,
            composer,
            materializedFromColumn
        )
        P0.O1_2.b(
            MessageLocalizer.localize(
                "From",
                composer
            ),
            null,
            secondaryColor,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            (composer.consume(typographyLocal) as Typography).bodySmall,
            composer,
            384,
            0,
            65530
        )
        // Replace groups wrap content whose composable calls depend on whether account is null,
        // which keeps composition slots aligned when account switches between null and non-null.
        composer.startReplaceGroup(-45191486)
        val sourceText: String? =
            if (account == null) {
                null
            } else {
                // The type label plus " account" is localized as one string, and then " · " and
                // the masked number are appended; a null account yields null, and the line shows
                // "—".
                MessageLocalizer.localize(
                    AmountFormatter.accountTypeLabel(
                        account.type
                    ) + " account",
                    composer
                ) + " · " + AmountFormatter.maskAccountNumber(
                    account.accountNumber
                )
            }
        composer.endReplaceGroup()
        P0.O1_2.b(
            sourceText ?: "—",
            null,
            0L,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            2,
            0,
            null,
            composer,
            0,
            3072,
            122878
        )
        // Closes the from column; the chevron that follows is a sibling placed between the two
        // columns in the row.
        composer.endNode()
        AmountFormatter.icon(
            R.drawable.icon_chevron_right,
            null,
            modifier.padding(horizontal = 10.dp).size(20.dp),
            secondaryColor,
            composer,
            3504,
            0
        )
        val recipientColumnModifier = B0.c0_2.a(modifier, 1.0f)
        val recipientColumnPolicy =
            B0.x_2.a(
                columnArrangement,
                columnAlignment,
                composer,
                0
            )
        val recipientColumnHash = composer.compoundKeyHash
        val recipientColumnLocals = composer.currentCompositionLocalMap
        val materializedRecipientColumn =
            e1.a_2.c(
                composer,
                recipientColumnModifier
            )
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        S0.b_2.u(
            setMeasurePolicy,
            composer,
            recipientColumnPolicy
        )
        S0.b_2.u(
            setLocals,
            composer,
            recipientColumnLocals
        )
        if (composer.inserting || composer.rememberedValue() != recipientColumnHash) {
            r.L_2.l(
                recipientColumnHash,
                composer,
                recipientColumnHash,
                setCompoundHash
            )
        }
        S0.b_2.u(
            setModifier,
            composer,
            materializedRecipientColumn
        )
        P0.O1_2.b(
            MessageLocalizer.localize(
                "Recipient",
                composer
            ),
            null,
            secondaryColor,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            (composer.consume(typographyLocal) as Typography).bodySmall,
            composer,
            384,
            0,
            65530
        )
        P0.O1_2.b(
            recipientName,
            null,
            0L,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            true,
            3,
            0,
            null,
            composer,
            0,
            3456,
            118782
        )
        composer.endNode()
        composer.endNode()
        DividerLine.draw(
            null,
            0.0f,
            dividerColor,
            composer,
            384,
            3
        )

        // Amount breakdown
        val transferAmountText =
            account
                ?.let {
                    AmountFormatter.formatAmount(
                        it.currency,
                        amount
                    )
                }
                ?: form.amountText
        // Detail row labels are plain literals; the amount row repeats the header's formatting, so
        // both show the same text.
        AmountFormatter.detailRow(
            "Transfer amount",
            transferAmountText,
            composer,
            6
        )
        // Without an account, the fee falls back to Double.toString, so a fee of 2.0 shows as
        // "2.0" and 0.25 as "0.25", with no currency or rounding.
        val feeText =
            account
                ?.let {
                    AmountFormatter.formatAmount(
                        it.currency,
                        transferFee
                    )
                }
                ?: transferFee.toString()
        AmountFormatter.detailRow(
            "Transfer fee",
            feeText,
            composer,
            6
        )
        // The total is shown as passed in and is not derived here from amount and fee; without an
        // account, 102.0 shows as "102.0".
        val totalDebitText =
            account
                ?.let {
                    AmountFormatter.formatAmount(
                        it.currency,
                        totalDebit
                    )
                }
                ?: totalDebit.toString()
        AmountFormatter.detailRow(
            "Total debit",
            totalDebitText,
            composer,
            6
        )
        // The projected balance is formatted only with an account's currency; without one it shows
        // "—" instead of the number.
        val projectedBalanceText =
            account
                ?.let {
                    AmountFormatter.formatAmount(
                        it.currency,
                        projectedBalance
                    )
                }
                ?: "—"
        AmountFormatter.detailRow(
            "Projected balance",
            projectedBalanceText,
            composer,
            6
        )
        // The outer group wraps the rows that need an account, and the inner group wraps the
        // on-hold row, which keeps slots stable when either condition changes between
        // recompositions.
        composer.startReplaceGroup(81409759)
        if (account != null) {
            val currency =
                account.currency
            AmountFormatter.detailRow(
                "Available to transfer",
                AmountFormatter.formatAmount(
                    currency,
                    account.transferCapacity
                ),
                composer,
                6
            )
            composer.startReplaceGroup(81412145)
            val onHold =
                account.onHold
            // Only a strictly positive hold gets a row, so 0.0 or a negative value hides it, while
            // the Available to transfer row shows whenever an account exists.
            if (onHold > 0.0) {
                AmountFormatter.detailRow(
                    "Already on hold",
                    AmountFormatter.formatAmount(
                        currency,
                        onHold
                    ),
                    composer,
                    6
                )
            }
            composer.endReplaceGroup()
        }
        composer.endReplaceGroup()
        val purpose =
            form.purpose
        // isBlank also hides a purpose made only of whitespace; otherwise the value is shown
        // untrimmed, across the full width.
        if (!purpose.value.isBlank()) {
            P0.O1_2.b(
                MessageLocalizer.localize(
                    "Purpose",
                    composer
                ),
                null,
                secondaryColor,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                (composer.consume(typographyLocal) as Typography).bodySmall,
                composer,
                384,
                0,
                65530
            )
            P0.O1_2.b(
                purpose.value,
                modifier.fillMaxWidth(1.0f),
                0L,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                true,
                5,
                0,
                null,
                composer,
                48,
                3456,
                118780
            )
        }
    }
}

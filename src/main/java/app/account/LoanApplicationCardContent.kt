/*
 * Draws a loan application as card content, called with a column scope, a composer and a changed
 * mask. Both variants emit the same node tree by hand: an outer row holding a weighted details
 * column and then the status badge, a few lines below it, and a full-width footer row with one
 * trailing icon. Every node goes through startReusableNode, a new node or a reused one depending
 * on composer.inserting, then its policy, locals, key and modifier, and finally endNode. Variant 0
 * shows translated texts, the loan type, the approved amount and the term; the other variant shows
 * fewer lines.
 */
package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Renders one loan application card. Variant 0 draws the detailed card and any other value draws
 * the compact one. All three arguments are cast without checks, so a wrong argument type throws
 * ClassCastException.
 */
class LoanApplicationCardContent(
    val application: LoanApplication,
    val variant: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * The parameters arrive untyped, and each branch casts them in the same order: scope,
     * composer, changed mask.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        when (variant) {
            // Detailed card: localized title, loan type, status, amounts, term and note
            0 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                // Reading changed as Number accepts any numeric box; for example, a Long 16 still
                // reads as 16.
                val changed = (p3 as Number).toInt()
                // The body is skipped through composer.skipToGroupEnd() only when bit 0x10 of changed is set,
                // bit 0x01 is clear, and composer.skipping is true. For example, 16 skips but 17 does
                // not.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // centered holds Alignment.Top, so the details column and the badge line up
                    // with the row's top edge.
                    val centered = Alignment.Top
                    val baseModifier = Modifier
                    val rowPolicy = B0.Z_2.a(Arrangement.Start, centered, composer, 48)
                    // Key, locals and modifier are read here, before startReusableNode, and
                    // written into the node after it has been created or reused.
                    val rowKey = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = e1.a_2.c(composer, baseModifier)
                    // createNode and the four setters read below are each taken once and reused
                    // for the details and footer nodes.
                    val createNode = D1.i.b
                    composer.startReusableNode()
                    // A node is created with createNode when composer.inserting is set. Otherwise useNode() is
                    // called and no node is created.
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = D1.i.e
                    // The writes go policy, then locals, then key, then modifier; the details and
                    // footer nodes repeat these four writes in the same order.
                    S0.b_2.u(setPolicy, composer, rowPolicy)
                    val setLocals = D1.i.d
                    S0.b_2.u(setLocals, composer, rowLocals)
                    val setKey = D1.i.f
                    // setKey runs only when composer.inserting is set or composer.rememberedValue() differs from rowKey,
                    // so an unchanged key is not applied again.
                    if (composer.inserting || composer.rememberedValue() != rowKey) {
                        r.L_2.l(rowKey, composer, rowKey, setKey)
                    }
                    val setModifier = D1.i.c
                    S0.b_2.u(setModifier, composer, rowModifier)
                    if (!(1.0f > 0.0)) {
                        C0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The weight is 1f with fill set to true. The weight must be greater than
                    // zero, as the guard above requires.
                    val weightModifier = LayoutWeightElement(1.0f, true)
                    // Because it is built from weightModifier, the details column fills whatever
                    // width the row has left after the badge, with Arrangement.Top and
                    // Alignment.Start for its own children.
                    val detailsPolicy = B0.x_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                    val detailsKey = composer.compoundKeyHash
                    val detailsLocals = composer.currentCompositionLocalMap
                    val detailsModifier = e1.a_2.c(composer, weightModifier)
                    // This node is started before the row's endNode, so the column is the row's
                    // first child.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    S0.b_2.u(setPolicy, composer, detailsPolicy)
                    S0.b_2.u(setLocals, composer, detailsLocals)
                    if (composer.inserting || composer.rememberedValue() != detailsKey) {
                        r.L_2.l(detailsKey, composer, detailsKey, setKey)
                    }
                    S0.b_2.u(setModifier, composer, detailsModifier)
                    // This startReplaceGroup() call and the endReplaceGroup() after the title is computed must stay paired.
                    // The same holds for each later startReplaceGroup()/endReplaceGroup() pair around the conditional
                    // blocks.
                    composer.startReplaceGroup(-562383728)
                    val app = application
                    val publicRef = app.publicRef
                    // A blank or whitespace-only publicRef falls back to the translated prefix
                    // plus the id. For example, id 42 gives "Application #42".
                    val title = if (publicRef.isBlank()) "${MessageLocalizer.localize("Application", composer)} #${app.id}" else publicRef
                    composer.endReplaceGroup()
                    val typography = P0.U1_2.a
                    // The third argument is the colour: 0L for the title, and
                    // Palette.secondaryText for the type label and the note. Only the title takes
                    // titleLarge.
                    P0.O1_2.b(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(typography) as Typography).titleLarge, composer, 0, 0,
                        65534)
                    // Every underscore becomes a space and only the first character is uppercased.
                    // For example, "personal_loan" becomes "Personal loan".
                    val typeLabel = app.productType.replace('_', ' ').replaceFirstChar { it.uppercase() }
                    // secondary is shared by the type label, the note and the footer icon.
                    val secondary = Palette.secondaryText
                    P0.O1_2.b(typeLabel, null, secondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(typography) as Typography).bodySmall, composer, 384,
                        0, 65530)
                    // Each composer.startReusableNode() above is matched by a later endNode() in reverse order. This
                    // endNode() pairs with the details startReusableNode(), and the one after the badge pairs with
                    // the row startReusableNode().
                    composer.endNode()
                    // The badge is emitted after the details column closes but before the row
                    // does, so it is the row's last child, at its end.
                    Components.statusBadge(app.status, null, composer, 0, 2)
                    composer.endNode()
                    val currency = app.currency
                    Components.labeledValue("Requested", Components.formatMoney(currency, app.requestedAmount), composer, 6)
                    // The Approved line sits in its own replace group, so whether it appears is
                    // confined to that group.
                    composer.startReplaceGroup(-468750401)
                    val approved = app.approvedAmount
                    // When approvedAmount is null the Approved line is left out, and the amount is
                    // widened to Double only when it is present.
                    if (approved != null) {
                        Components.labeledValue("Approved", Components.formatMoney(currency, approved.toDouble()), composer, 6)
                    }
                    composer.endReplaceGroup()
                    val term = app.termMonths
                    // Only a term of exactly 1 uses "month". For example, 1 gives "1 month", while
                    // 0 gives "0 months" and 12 gives "12 months".
                    Components.labeledValue("Term", "$term ${MessageLocalizer.localize(if (term == 1) "month" else "months", composer)}", composer, 6)
                    // The Term line above is always drawn, so only the Approved and note lines
                    // vary between applications.
                    composer.startReplaceGroup(-468745007)
                    val note = app.note
                    // A null, empty or whitespace-only note draws nothing, although the
                    // startReplaceGroup()/endReplaceGroup() pair around it still runs.
                    if (!note.isNullOrBlank()) {
                        // The note's style is read inside the if, so a blank note also skips the
                        // typography read.
                        val noteStyle = (composer.consume(typography) as Typography).bodyMedium
                        P0.O1_2.b(note, null, secondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, noteStyle, composer, 384, 0, 65530)
                    }
                    composer.endReplaceGroup()
                    // Trailing icon row
                    val footerModifier = baseModifier.fillMaxWidth(1.0f)
                    // With fillMaxWidth(1.0f) and Arrangement.End, the single icon sits at the
                    // row's end. The footer reuses centered, so it is top-aligned.
                    val footerPolicy = B0.Z_2.a(Arrangement.End, centered, composer, 6)
                    val footerKey = composer.compoundKeyHash
                    val footerLocals = composer.currentCompositionLocalMap
                    val footerNodeModifier = e1.a_2.c(composer, footerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    S0.b_2.u(setPolicy, composer, footerPolicy)
                    S0.b_2.u(setLocals, composer, footerLocals)
                    if (composer.inserting || composer.rememberedValue() != footerKey) {
                        r.L_2.l(footerKey, composer, footerKey, setKey)
                    }
                    S0.b_2.u(setModifier, composer, footerNodeModifier)
                    // An 18dp icon in the secondary colour; the compact variant draws the same
                    // resource.
                    Components.icon(2131230850, null, baseModifier.size(18.dp), secondary, composer, 3504, 0)
                    composer.endNode()
                }
                // Unit is returned both when the body was skipped and when it was drawn.
                return Unit
            }
            // Compact card: title, requested amount, status and note
            else -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Same skip test as variant 0, on the same bits of changed.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // topAligned holds Alignment.CenterVertically, so the details column and the
                    // badge are vertically centred against each other.
                    val topAligned = Alignment.CenterVertically
                    val baseModifier = Modifier
                    val rowPolicy = B0.Z_2.a(Arrangement.Start, topAligned, composer, 48)
                    val rowKey = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = e1.a_2.c(composer, baseModifier)
                    val createNode = D1.i.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = D1.i.e
                    S0.b_2.u(setPolicy, composer, rowPolicy)
                    val setLocals = D1.i.d
                    S0.b_2.u(setLocals, composer, rowLocals)
                    val setKey = D1.i.f
                    if (composer.inserting || composer.rememberedValue() != rowKey) {
                        r.L_2.l(rowKey, composer, rowKey, setKey)
                    }
                    val setModifier = D1.i.c
                    S0.b_2.u(setModifier, composer, rowModifier)
                    if (!(1.0f > 0.0)) {
                        C0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightModifier = LayoutWeightElement(1.0f, true)
                    val detailsPolicy = B0.x_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                    val detailsKey = composer.compoundKeyHash
                    val detailsLocals = composer.currentCompositionLocalMap
                    val detailsModifier = e1.a_2.c(composer, weightModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    S0.b_2.u(setPolicy, composer, detailsPolicy)
                    S0.b_2.u(setLocals, composer, detailsLocals)
                    if (composer.inserting || composer.rememberedValue() != detailsKey) {
                        r.L_2.l(detailsKey, composer, detailsKey, setKey)
                    }
                    S0.b_2.u(setModifier, composer, detailsModifier)
                    // Unlike variant 0, no replace group wraps the title.
                    val app = application
                    val publicRef = app.publicRef
                    // The compact card falls back to "Application #" plus the id when publicRef is
                    // blank, with no translation call.
                    P0.O1_2.b(if (publicRef.isBlank()) "Application #${app.id}" else publicRef, null, 0L, 0L, null, 0L, null, 0L, 0, false,
                        0, 0, null, composer, 0, 0, 131070)
                    // Only the requested amount is shown here. The approved amount and term do not
                    // appear in the compact card.
                    val amount = Components.formatMoney(app.currency, app.requestedAmount)
                    val secondary = Palette.secondaryText
                    // The title and the amount both pass a null style, while the note below still
                    // uses bodyMedium.
                    P0.O1_2.b(amount, null, secondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066)
                    // This closes the details column; the endNode after the badge closes the row,
                    // in the same order as variant 0.
                    composer.endNode()
                    Components.statusBadge(app.status, null, composer, 0, 2)
                    composer.endNode()
                    // The note's replace group is the only replace group in this variant.
                    composer.startReplaceGroup(216550902)
                    val note = app.note
                    if (!note.isNullOrBlank()) {
                        // In this variant the typography local is consumed only here, for a
                        // non-blank note.
                        val noteStyle = (composer.consume(P0.U1_2.a) as Typography).bodyMedium
                        P0.O1_2.b(note, null, secondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, noteStyle, composer, 384, 0, 65530)
                    }
                    composer.endReplaceGroup()
                    // Trailing icon row
                    val footerModifier = baseModifier.fillMaxWidth(1.0f)
                    // This footer row is built with Alignment.Top, while the top row of this variant
                    // uses Alignment.CenterVertically.
                    val footerPolicy = B0.Z_2.a(Arrangement.End, Alignment.Top, composer, 6)
                    val footerKey = composer.compoundKeyHash
                    val footerLocals = composer.currentCompositionLocalMap
                    val footerNodeModifier = e1.a_2.c(composer, footerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    S0.b_2.u(setPolicy, composer, footerPolicy)
                    S0.b_2.u(setLocals, composer, footerLocals)
                    if (composer.inserting || composer.rememberedValue() != footerKey) {
                        r.L_2.l(footerKey, composer, footerKey, setKey)
                    }
                    S0.b_2.u(setModifier, composer, footerNodeModifier)
                    // Same 18dp icon and colour as variant 0, so both cards end with the same
                    // trailing row apart from its vertical alignment.
                    Components.icon(2131230850, null, baseModifier.size(18.dp), secondary, composer, 3504, 0)
                    composer.endNode()
                }
                return Unit
            }
        }
    }
}

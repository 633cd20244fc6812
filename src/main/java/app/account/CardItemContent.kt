/*
 * Draws the body of a transfer card in one of two forms chosen by kind. Kind 0 shows one party
 * through AccountUi.PartyItem. Any other kind emits a row of five nested layout nodes: an icon
 * column with a bank badge, a divider and a direction badge, then a 13 dp spacer, then a weighted
 * names column holding a From block and a To block. The data usually comes from a CardItem through
 * the secondary constructor, and isSender decides the direction icon, the tints and which name
 * sits under From or To. Every startReusableNode must be closed by endNode in reverse order, or
 * the node tree goes out of step.
 */
package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class CardItemContent(
    val kind: Int,
    val accountName: String,
    val counterpartyName: String,
    val isSender: Boolean,
) : Function3<Any, Composer, Int, Unit> {
    /**
     * Copies the three CardItem fields unchanged. Note that kind is the second argument here but
     * the first in the primary constructor.
     */
    constructor(item: CardItem, kind: Int) : this(kind, item.accountName, item.counterpartyName, item.isSender)

    override fun invoke(
        scope: Any,
        composer: Composer,
        changed: Int,
    ) {
        // Only 0 selects the single-party form, and every other value selects the full two-column
        // card.
        when (kind) {
            0 -> {
                // When these change bits equal 16 and composer.skipping holds, composer.skipToGroupEnd() skips the
                // body and keeps the earlier content.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A blank name, whether empty or only whitespace, is replaced by a role label.
                    // For example, isSender true with counterpartyName " " shows "Sender", and
                    // isSender false shows "Recipient".
                    var name = counterpartyName
                    if (name.isBlank()) {
                        name = if (isSender) "Sender" else "Recipient"
                    }
                    AccountUi.PartyItem(isSender, accountName, name, composer, 0)
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This plain Modifier is the shared base, so the icon column, the From and To
                    // blocks and the spacer start without the row's full width.
                    val modifier = Modifier
                    // Outer row: icon column, spacer, then the From/To columns
                    val rowModifier = modifier.fillMaxWidth(1.0f)
                    val centerVertically = Alignment.CenterVertically
                    val rowPolicy = B0.Z_2.a(Arrangement.Start, centerVertically, composer, 48)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = e1.a_2.c(composer, rowModifier)
                    // The same constructor value creates all five nodes in this layout. That is
                    // why the open and reuse step has the same shape each time.
                    val constructor = D1.i.b
                    // Every node opens with startReusableNode(), is created with the constructor when inserting
                    // and reused with useNode() otherwise, then gets policy, locals, hash and modifier
                    // in this order. Each opening needs a matching endNode().
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = D1.i.e
                    S0.b_2.u(setPolicy, composer, rowPolicy)
                    val setLocals = D1.i.d
                    S0.b_2.u(setLocals, composer, rowLocals)
                    val setHash = D1.i.f
                    // The hash setter runs only when the node is new or the remembered value
                    // differs from the current compound key hash. A reused node with an unchanged
                    // hash skips the call.
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        r.L_2.l(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = D1.i.c
                    S0.b_2.u(setModifier, composer, rowMaterialized)

                    // Icon column: bank icon, divider, direction icon
                    val centerHorizontally = Alignment.CenterHorizontally
                    val topArrangement = Arrangement.Top
                    // The icon column gets top arrangement, horizontal centring and the bare
                    // modifier, with no weight, unlike the names column.
                    val iconColumnPolicy = B0.x_2.a(topArrangement, centerHorizontally, composer, 48)
                    val iconColumnHash = composer.compoundKeyHash
                    val iconColumnLocals = composer.currentCompositionLocalMap
                    val iconColumnMaterialized = e1.a_2.c(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    S0.b_2.u(setPolicy, composer, iconColumnPolicy)
                    S0.b_2.u(setLocals, composer, iconColumnLocals)
                    if (composer.inserting || composer.rememberedValue() != iconColumnHash) {
                        r.L_2.l(iconColumnHash, composer, iconColumnHash, setHash)
                    }
                    S0.b_2.u(setModifier, composer, iconColumnMaterialized)
                    // Both badges use the same badge and icon size values, so the two icons stack
                    // at equal size above and below the divider.
                    val badgeSize = 42f
                    val iconSize = 19f
                    // The bank badge passes 0L where the direction badge passes a background
                    // chosen by isSender.
                    AccountUi.IconBadge(
                        2131230893, null, AccountColors.bankIconTint, 0L, badgeSize, iconSize, composer, 221568, 10,
                    )
                    // The divider is a 2 dp by 34 dp strip in dividerColor, placed between the two
                    // badges.
                    B0.q_2.a(
                        androidx.compose.foundation.a_2.b(
                            modifier.width(2.dp).height(34.dp),
                            AccountColors.dividerColor,
                            l1.E_2.a,
                        ),
                        composer,
                        6,
                    )
                    // isSender chooses between two icon resources, and it chooses the outgoing or
                    // incoming tint and background the same way.
                    val directionIcon = if (isSender) 2131230859 else 2131230838
                    AccountUi.IconBadge(
                        directionIcon,
                        null,
                        if (isSender) AccountColors.outgoingTint else AccountColors.incomingTint,
                        if (isSender) AccountColors.outgoingBackground else AccountColors.incomingBackground,
                        badgeSize,
                        iconSize,
                        composer,
                        221184,
                        2,
                    )
                    // This closes only the icon column. The row stays open so that the spacer and
                    // the names column become its later children.
                    composer.endNode()
                    // A 13 dp gap separates the icon column from the names.
                    B0.c_2.b(composer, modifier.width(13.dp))
                    if (!(1.0f > 0.0)) {
                        C0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // A weight of 1 with fill set to true makes the names column take whatever row
                    // width is left after the icon column and the spacer.
                    val weightModifier = LayoutWeightElement(1.0f, true)

                    // Names column holding the From and To blocks
                    val spacing = B0.g_2(25f)
                    val startAlignment = Alignment.Start
                    // The names column stacks its blocks start-aligned, using the arrangement
                    // built from the value 25, so From and To sit apart vertically.
                    val namesPolicy = B0.x_2.a(spacing, startAlignment, composer, 6)
                    val namesHash = composer.compoundKeyHash
                    val namesLocals = composer.currentCompositionLocalMap
                    val namesMaterialized = e1.a_2.c(composer, weightModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    S0.b_2.u(setPolicy, composer, namesPolicy)
                    S0.b_2.u(setLocals, composer, namesLocals)
                    if (composer.inserting || composer.rememberedValue() != namesHash) {
                        r.L_2.l(namesHash, composer, namesHash, setHash)
                    }
                    S0.b_2.u(setModifier, composer, namesMaterialized)

                    // The From block is a start-aligned column nested inside the names column,
                    // holding a label and then a name.
                    val fromPolicy = B0.x_2.a(topArrangement, startAlignment, composer, 0)
                    val fromHash = composer.compoundKeyHash
                    val fromLocals = composer.currentCompositionLocalMap
                    val fromMaterialized = e1.a_2.c(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    S0.b_2.u(setPolicy, composer, fromPolicy)
                    S0.b_2.u(setLocals, composer, fromLocals)
                    if (composer.inserting || composer.rememberedValue() != fromHash) {
                        r.L_2.l(fromHash, composer, fromHash, setHash)
                    }
                    S0.b_2.u(setModifier, composer, fromMaterialized)
                    // Both labels go through MessageLocalizer with the composer, then use
                    // labelColor and the bodySmall style read from typographyLocal.
                    val fromLabel = MessageLocalizer.localize("From", composer)
                    val labelColor = AccountColors.labelColor
                    val typographyLocal = P0.U1_2.a
                    P0.O1_2.b(
                        fromLabel, null, labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(typographyLocal) as Typography).bodySmall, composer, 384, 0, 65530,
                    )
                    // When isSender is true, From shows accountName and To shows counterpartyName.
                    // When it is false the two swap, so the customer's account is always on the
                    // sending or receiving side as isSender says.
                    AccountUi.PartyName(if (isSender) accountName else counterpartyName, composer, 0)
                    // Closing From before To opens makes the two blocks siblings inside the names
                    // column, not nested.
                    composer.endNode()

                    val toPolicy = B0.x_2.a(topArrangement, startAlignment, composer, 0)
                    val toHash = composer.compoundKeyHash
                    val toLocals = composer.currentCompositionLocalMap
                    val toMaterialized = e1.a_2.c(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    S0.b_2.u(setPolicy, composer, toPolicy)
                    S0.b_2.u(setLocals, composer, toLocals)
                    if (composer.inserting || composer.rememberedValue() != toHash) {
                        r.L_2.l(toHash, composer, toHash, setHash)
                    }
                    S0.b_2.u(setModifier, composer, toMaterialized)
                    P0.O1_2.b(
                        MessageLocalizer.localize("To", composer), null, labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(typographyLocal) as Typography).bodySmall, composer, 384, 0, 65530,
                    )
                    AccountUi.PartyName(if (isSender) counterpartyName else accountName, composer, 0)
                    // The three endNode calls close To, then the names column, then the outer row.
                    // This matches the order the nodes were opened.
                    composer.endNode()
                    composer.endNode()
                    composer.endNode()
                }
            }
        }
    }
}

/** The two sides of a transfer as its card shows them: the customer's account and the other party. */
data class CardItem(val accountName: String, val counterpartyName: String, val isSender: Boolean)

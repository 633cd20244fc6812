/*
 * Supplies thirty fixed composable content blocks for account screens, each one a ScreenItemLambda
 * whose slot number picks one branch of invoke. Callers pass invoke a scope receiver, a Composer
 * and a changed bit mask as untyped arguments. Every branch casts them, skips its whole group when
 * the mask and the composer allow it, and otherwise emits its content. Most branches delegate to
 * AccountUiUtils helpers or pass a MessageLocalizer-translated string to P0.O1_2.b, and slots 21
 * and 25 emit a row node directly through the Composer. The companion object creates one shared
 * instance per slot.
 */
package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The slot is fixed at construction and read on every invoke call. Function3 takes Any? for all
 * three arguments, so the types are checked only by the casts inside each branch: a null or
 * wrongly typed receiver, a second argument that is not a Composer, or a third that is not a
 * Number fails its cast and throws.
 */
class ScreenItemLambda(val slot: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Every branch, else included, returns Unit, so the Any result carries nothing. Slots 0 to 28
     * have branches of their own. Any other value goes to else and renders the "My requests"
     * header: 29 from the companion, or a number passed by hand such as 30 or -1.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any = when (slot) {
        0 -> {
            // Slot 0 needs a LazyItemScope receiver. The cast value is never used again, but a
            // receiver of another type still makes the branch throw.
            val scope = receiver as androidx.compose.foundation.lazy.LazyItemScope
            val composer = composerArg as Composer
            val changed = (changedArg as Number).toInt()
            // Skipping needs bit 0x10 set and bit 0x01 clear in changed, plus composer.skipping.
            // For example, changed 16 masks to 16 and skips when the composer allows it. Changed
            // 17 masks to 17 and renders, and changed 0 masks to 0 and renders. The same test
            // guards every branch below.
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // ContentSlots.assetOverviewCard goes in the fourth position with the first three
                // left null. Every section call in this file passes 3072 and 7 with that shape,
                // except slot 13.
                AccountUiUtils.section(
                    null,
                    null,
                    null,
                    ContentSlots.assetOverviewCard,
                    composer,
                    3072,
                    7
                )
            }
            Unit
        }

        1 -> {
            // Unlike slot 0, this branch expects a ColumnScope receiver, as slots 5, 6, 20, 21 and
            // 25 do.
            val scope = receiver as ColumnScope
            val composer = composerArg as Composer
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The sentence is first translated by MessageLocalizer.localize with the current
                // composer. In every P0.O1_2.b call here, a color in the third position comes with
                // 384 and 131066, or 65530 when a style is also given (slots 8, 21 and 25). Calls
                // without a color pass 0 and 131070.
                P0.O1_2.b(
                    MessageLocalizer.localize(
                        "No loans or credit applications yet.",
                        composer
                    ),
                    null,
                    CardColors.muted,
                    0,
                    null,
                    0,
                    null,
                    0,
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
            Unit
        }

        2 -> {
            val scope = receiver as androidx.compose.foundation.lazy.LazyItemScope
            val composer = composerArg as Composer
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // This has the same shape as slot 0, but with ContentSlots.noLoansText. The
                // companion calls this instance noLoansSection, while the field noLoansText points
                // to slot 1, a separate ColumnScope text.
                AccountUiUtils.section(
                    null,
                    null,
                    null,
                    ContentSlots.noLoansText,
                    composer,
                    3072,
                    7
                )
            }
            Unit
        }

        3 -> {
            val scope = receiver as androidx.compose.foundation.lazy.LazyItemScope
            val composer = composerArg as Composer
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The branch reads no state and passes the same arguments on every call, so what
                // appears depends only on ContentSlots.loadingApplicationCard.
                AccountUiUtils.section(
                    null,
                    null,
                    null,
                    ContentSlots.loadingApplicationCard,
                    composer,
                    3072,
                    7
                )
            }
            Unit
        }

        // The companion exposes this slot as quotePreviewItem. It is the only branch that calls
        // infoBanner, and it passes 3510 as changed with both resource ids set to 2.
        4 -> {
            val scope = receiver as androidx.compose.foundation.lazy.LazyItemScope
            val composer = composerArg as Composer
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Title and message go in as literal strings; they are not passed through
                // MessageLocalizer like the Text labels.
                AccountUiUtils.infoBanner(
                    titleResId = 2,
                    messageResId = 2,
                    title = "Quote preview",
                    message = "The quote is indicative until the request is processed.",
                    composer = composer,
                    changed = 3510
                )
            }
            Unit
        }

        5 -> {
            val scope = receiver as ColumnScope
            val composer = composerArg as Composer
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The message is passed as it stands, without MessageLocalizer.localize, as are
                // the texts of slots 11, 19 and 20 and the else branch.
                AccountUiUtils.emptyState(
                    message = "No conversion requests yet.",
                    messageColor = null,
                    drawableRes = 2131230882,
                    composer = composer,
                    changed = 6
                )
            }
            Unit
        }

        6 -> {
            val scope = receiver as ColumnScope
            val composer = composerArg as Composer
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The styling matches slot 1, muted color and no style, so only the sentence
                // differs between the two branches.
                P0.O1_2.b(
                    MessageLocalizer.localize(
                        "No eligible destination account is available in the source currency.",
                        composer
                    ),
                    null,
                    CardColors.muted,
                    0,
                    null,
                    0,
                    null,
                    0,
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
            Unit
        }

        7 -> {
            // Expects a RowScope receiver, as slots 9, 10, 14 to 17, 23, 24, 27 and 28 do.
            val scope = receiver as RowScope
            val composer = composerArg as Composer
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // No color or style is supplied: the third position holds 0 and the thirteenth
                // holds null.
                P0.O1_2.b(
                    MessageLocalizer.localize("Use maximum", composer),
                    null,
                    0,
                    0,
                    null,
                    0,
                    null,
                    0,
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
            }
            Unit
        }

        8 -> {
            // This is the only plain-text branch that expects a LazyItemScope receiver. The other
            // text branches are cast to ColumnScope or RowScope.
            val scope = receiver as androidx.compose.foundation.lazy.LazyItemScope
            val composer = composerArg as Composer
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Danger color plus a style read during composition. composer.consume returns the
                // value for P0.U1_2.a, which must be a Typography or the cast throws. Its
                // bodyMedium is passed in the thirteenth position, so the text follows whatever
                // Typography is current there.
                P0.O1_2.b(
                    MessageLocalizer.localize(
                        "The amount exceeds the current transfer capacity after pending holds and the approved overdraft limit.",
                        composer
                    ),
                    null,
                    CardColors.danger,
                    0,
                    null,
                    0,
                    null,
                    0,
                    0,
                    false,
                    0,
                    0,
                    (composer.consume(P0.U1_2.a) as Typography).bodyMedium,
                    composer,
                    384,
                    0,
                    65530
                )
            }
            Unit
        }

        9 -> {
            val scope = receiver as RowScope
            val composer = composerArg as Composer
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Apart from the string, this call has the same argument list as slots 7, 14, 17,
                // 23 and 24.
                P0.O1_2.b(
                    MessageLocalizer.localize("Remove selected documents", composer),
                    null,
                    0,
                    0,
                    null,
                    0,
                    null,
                    0,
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
            }
            Unit
        }

        10 -> {
            val scope = receiver as RowScope
            val composer = composerArg as Composer
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // centerHorizontally holds only the Modifier companion. It is the base for both
                // the 17.dp size and the 7.dp width below, and it adds no alignment of its own.
                val centerHorizontally = Modifier
                // The order of emission is the icon, then B0.c_2.b with the 7.dp width, then the
                // text. Moving a call changes where its content lands inside the RowScope caller.
                AccountUiUtils.icon(
                    2131230867,
                    null,
                    centerHorizontally.size(17.dp),
                    CardColors.muted,
                    composer,
                    3504,
                    0
                )
                B0.c_2.b(
                    composer,
                    centerHorizontally.width(7.dp)
                )
                P0.O1_2.b(
                    MessageLocalizer.localize("Open archive", composer),
                    null,
                    0,
                    0,
                    null,
                    0,
                    null,
                    0,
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
            }
            Unit
        }

        11 -> {
            val scope = receiver as androidx.compose.foundation.lazy.LazyItemScope
            val composer = composerArg as Composer
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // This is the only warningBanner call in this file. The branch reads no state, so
                // the banner text is the same whichever account the caller has selected.
                AccountUiUtils.warningBanner(
                    warning = "Outgoing operations are currently restricted on the selected account.",
                    modifier = null,
                    composer = composer,
                    changed = 6,
                    defaults = 2
                )
            }
            Unit
        }

        12 -> {
            val scope = receiver as androidx.compose.foundation.lazy.LazyItemScope
            val composer = composerArg as Composer
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // This is the same section call as slot 0, with ContentSlots.availabilityNotice in
                // the fourth position.
                AccountUiUtils.section(
                    null,
                    null,
                    null,
                    ContentSlots.availabilityNotice,
                    composer,
                    3072,
                    7
                )
            }
            Unit
        }

        13 -> {
            val scope = receiver as androidx.compose.foundation.lazy.LazyItemScope
            val composer = composerArg as Composer
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The value is used for start and end, with 0.dp for top and bottom, so all four
                // sides of the PaddingValues are 0.dp (0.0f.dp equals 0.dp).
                val paddingLogicalStart = 0.0f
                // This is the only section call that fills the second position, and it passes 3120
                // and 5 instead of the 3072 and 7 used by the others. Its content is
                // ContentSlots.noConversionRequestsCard, while the companion field
                // noConversionRequestsCard points to slot 5.
                AccountUiUtils.section(
                    null,
                    PaddingValues(paddingLogicalStart.dp, 0.dp, paddingLogicalStart.dp, 0.dp),
                    null,
                    ContentSlots.noConversionRequestsCard,
                    composer,
                    3120,
                    5
                )
            }
            Unit
        }

        14 -> {
            val scope = receiver as RowScope
            val composer = composerArg as Composer
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // This renders the same "Retake" label as slot 17 with identical arguments. The
                // two are reached through retakeLabel and retakeAgainLabel.
                P0.O1_2.b(
                    MessageLocalizer.localize("Retake", composer),
                    null,
                    0,
                    0,
                    null,
                    0,
                    null,
                    0,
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
            }
            Unit
        }

        15 -> {
            // Exposed as cancelTintedLabel. Color.Gray's packed ULong value is converted with
            // toLong before it is passed in the third position.
            val scope = receiver as RowScope
            val composer = composerArg as Composer
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Slots 15, 23 and 24 all render "Cancel". Only this one sets a color,
                // Color.Gray.
                P0.O1_2.b(
                    MessageLocalizer.localize("Cancel", composer),
                    null,
                    Color.Gray.value.toLong(),
                    0,
                    null,
                    0,
                    null,
                    0,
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
            Unit
        }

        16 -> {
            val scope = receiver as RowScope
            val composer = composerArg as Composer
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The layout is the same as slot 10 but larger: a 23.dp icon in CardColors.accent
                // and a 10.dp width, instead of 17.dp, muted and 7.dp.
                val centerHorizontally = Modifier
                AccountUiUtils.icon(
                    2131230845,
                    null,
                    centerHorizontally.size(23.dp),
                    CardColors.accent,
                    composer,
                    3504,
                    0
                )
                B0.c_2.b(
                    composer,
                    centerHorizontally.width(10.dp)
                )
                P0.O1_2.b(
                    MessageLocalizer.localize("Photograph document", composer),
                    null,
                    0,
                    0,
                    null,
                    0,
                    null,
                    0,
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
            }
            Unit
        }

        17 -> {
            val scope = receiver as RowScope
            val composer = composerArg as Composer
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                P0.O1_2.b(
                    MessageLocalizer.localize("Retake", composer),
                    null,
                    0,
                    0,
                    null,
                    0,
                    null,
                    0,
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
            }
            Unit
        }

        18 -> {
            val scope = receiver as androidx.compose.foundation.lazy.LazyItemScope
            val composer = composerArg as Composer
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The section wraps ChatItems.requestsContent rather than a ContentSlots value.
                // Slots 22 and 26 do the same with ChatItems.profileContent and
                // ChatItems.sessionsContent.
                AccountUiUtils.section(
                    null,
                    null,
                    null,
                    ChatItems.requestsContent,
                    composer,
                    3072,
                    7
                )
            }
            Unit
        }

        19 -> {
            val scope = receiver as androidx.compose.foundation.lazy.LazyItemScope
            val composer = composerArg as Composer
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // B0.c_2.b is called with a 4.dp height modifier ahead of the header, so it is
                // emitted first within the item. The "My requests" header in the else branch has
                // no such call.
                B0.c_2.b(
                    composer,
                    Modifier.height(4.dp)
                )
                // The title goes in as a literal and titleText stays null. titleResId and flags
                // are both 6, the same values the else branch uses.
                AccountUiUtils.sectionHeader(
                    titleResId = 6,
                    flags = 6,
                    modifier = null,
                    composer = composer,
                    title = "Recently closed",
                    titleText = null
                )
            }
            Unit
        }

        20 -> {
            val scope = receiver as ColumnScope
            val composer = composerArg as Composer
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // This is the same emptyState call as slot 5, with a different message and
                // drawable.
                AccountUiUtils.emptyState(
                    message = "No active support requests.",
                    messageColor = null,
                    drawableRes = 2131230866,
                    composer = composer,
                    changed = 6
                )
            }
            Unit
        }

        21 -> {
            val scope = receiver as ColumnScope
            val composer = composerArg as Composer
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Emits a row node by hand, then fills it with an icon and a note.
                val verticalAlignment = Alignment.CenterVertically
                // The plain Modifier is the node's own modifier, passed to e1.a_2.c. It is also
                // the base for the icon's 20.dp size and the 10.dp width.
                val modifier = Modifier
                // B0.Z_2.a receives Arrangement.Start, CenterVertically, the composer and 48. Its
                // result is written to the node by the first S0.b_2.u call below.
                val rowMeasurePolicy = B0.Z_2.a(Arrangement.Start, verticalAlignment, composer, 48)
                // The compound key hash, the composition local map and the e1.a_2.c result are all
                // read before startReusableNode opens the node.
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val modifierResult = e1.a_2.c(composer, modifier)
                val constructor = D1.i.b
                // startReusableNode must be matched by the endNode at the end of this branch. The
                // icon, B0.c_2.b and text emitted between the two calls become this node's
                // content.
                composer.startReusableNode()
                // On the first composition at this position the composer is inserting, so it
                // creates the node with D1.i.b. On later recompositions, useNode takes the node
                // that was created before.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                // The three S0.b_2.u calls pair D1.i.e, D1.i.d and D1.i.c with, in order, the
                // measure policy, the local map and (after the key-hash step) the modifier result.
                S0.b_2.u(D1.i.e, composer, rowMeasurePolicy)
                S0.b_2.u(D1.i.d, composer, localMap)
                val composeNodeSetter = D1.i.f
                // The || short-circuits. While inserting, rememberedValue is not read and r.L_2.l
                // always runs. Afterwards it runs only when the remembered value is not equal to
                // keyHash.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    r.L_2.l(
                        keyHash,
                        composer,
                        keyHash,
                        composeNodeSetter
                    )
                }
                S0.b_2.u(D1.i.c, composer, modifierResult)
                // The color position gets 0, with 432 and 8, whereas every other icon call here
                // passes a CardColors value with 3504 and 0.
                AccountUiUtils.icon(
                    2131230887,
                    null,
                    modifier.size(20.dp),
                    0,
                    composer,
                    432,
                    8
                )
                B0.c_2.b(
                    composer,
                    modifier.width(10.dp)
                )
                // This muted note uses the bodySmall style read from the composer, the same
                // styling as the session notice in slot 25.
                P0.O1_2.b(
                    MessageLocalizer.localize(
                        "Verified identity data is read from your latest KYC record. Changes that require compliance review remain controlled by the bank.",
                        composer
                    ),
                    null,
                    CardColors.muted,
                    0,
                    null,
                    0,
                    null,
                    0,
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
                // This closes the node begun by startReusableNode. Without it the node's group
                // stays open and the composer's group structure is unbalanced.
                composer.endNode()
            }
            Unit
        }

        22 -> {
            // Like the other section branches, this one expects a LazyItemScope receiver.
            val scope = receiver as androidx.compose.foundation.lazy.LazyItemScope
            val composer = composerArg as Composer
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                AccountUiUtils.section(
                    null,
                    null,
                    null,
                    ChatItems.profileContent,
                    composer,
                    3072,
                    7
                )
            }
            Unit
        }

        23 -> {
            val scope = receiver as RowScope
            val composer = composerArg as Composer
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // This is identical to slot 24. Both produce a "Cancel" with no color and differ
                // only in the companion field that reaches them.
                P0.O1_2.b(
                    MessageLocalizer.localize("Cancel", composer),
                    null,
                    0,
                    0,
                    null,
                    0,
                    null,
                    0,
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
            }
            Unit
        }

        24 -> {
            val scope = receiver as RowScope
            val composer = composerArg as Composer
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                P0.O1_2.b(
                    MessageLocalizer.localize("Cancel", composer),
                    null,
                    0,
                    0,
                    null,
                    0,
                    null,
                    0,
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
            }
            Unit
        }

        25 -> {
            val scope = receiver as ColumnScope
            val composer = composerArg as Composer
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Emits a row node by hand, then fills it with an icon and a note.
                val verticalAlignment = Alignment.CenterVertically
                val modifier = Modifier
                // The node setup from here to endNode repeats slot 21 step for step. The two
                // copies are separate, so an edit to one does not reach the other.
                val rowMeasurePolicy = B0.Z_2.a(Arrangement.Start, verticalAlignment, composer, 48)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val modifierResult = e1.a_2.c(composer, modifier)
                val constructor = D1.i.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                S0.b_2.u(D1.i.e, composer, rowMeasurePolicy)
                S0.b_2.u(D1.i.d, composer, localMap)
                val composeNodeSetter = D1.i.f
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    r.L_2.l(
                        keyHash,
                        composer,
                        keyHash,
                        composeNodeSetter
                    )
                }
                S0.b_2.u(D1.i.c, composer, modifierResult)
                // A 21.dp icon in CardColors.accent with 3504 and 0, where slot 21 uses a 20.dp
                // icon with color 0.
                AccountUiUtils.icon(
                    2131230885,
                    null,
                    modifier.size(21.dp),
                    CardColors.accent,
                    composer,
                    3504,
                    0
                )
                B0.c_2.b(
                    composer,
                    modifier.width(10.dp)
                )
                P0.O1_2.b(
                    MessageLocalizer.localize(
                        "Revoking a session also disables its registered push-notification endpoint when the device can be matched.",
                        composer
                    ),
                    null,
                    CardColors.muted,
                    0,
                    null,
                    0,
                    null,
                    0,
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
                // This must stay the last emission in the branch so that the row node opened above
                // is closed.
                composer.endNode()
            }
            Unit
        }

        26 -> {
            val scope = receiver as androidx.compose.foundation.lazy.LazyItemScope
            val composer = composerArg as Composer
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The section wraps ChatItems.sessionsContent, in the same shape as slots 18 and
                // 22.
                AccountUiUtils.section(
                    null,
                    null,
                    null,
                    ChatItems.sessionsContent,
                    composer,
                    3072,
                    7
                )
            }
            Unit
        }

        27 -> {
            val scope = receiver as RowScope
            val composer = composerArg as Composer
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Danger-colored label. Slot 28 repeats the call for "Sign out others".
                P0.O1_2.b(
                    MessageLocalizer.localize("Sign out", composer),
                    null,
                    CardColors.danger,
                    0,
                    null,
                    0,
                    null,
                    0,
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
            Unit
        }

        28 -> {
            val scope = receiver as RowScope
            val composer = composerArg as Composer
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                P0.O1_2.b(
                    MessageLocalizer.localize("Sign out others", composer),
                    null,
                    CardColors.danger,
                    0,
                    null,
                    0,
                    null,
                    0,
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
            Unit
        }

        else -> {
            // Reached by slot 29 and by any slot outside 0 to 28. It expects a LazyItemScope
            // receiver.
            val scope = receiver as androidx.compose.foundation.lazy.LazyItemScope
            val composer = composerArg as Composer
            val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // titleResId and flags match slot 19, but nothing is emitted before the header
                // here.
                AccountUiUtils.sectionHeader(
                    titleResId = 6,
                    flags = 6,
                    modifier = null,
                    composer = composer,
                    title = "My requests",
                    titleText = null
                )
            }
            Unit
        }
    }

    companion object {
        @JvmField val assetOverviewSection = ScreenItemLambda(0)
        @JvmField val noLoansText = ScreenItemLambda(1)
        @JvmField val noLoansSection = ScreenItemLambda(2)
        @JvmField val loadingApplicationSection = ScreenItemLambda(3)
        @JvmField val quotePreviewItem = ScreenItemLambda(4)
        @JvmField val noConversionRequestsCard = ScreenItemLambda(5)
        @JvmField val noEligibleDestinationText = ScreenItemLambda(6)
        @JvmField val useMaximumLabel = ScreenItemLambda(7)
        @JvmField val capacityExceededItem = ScreenItemLambda(8)
        @JvmField val removeSelectedDocumentsLabel = ScreenItemLambda(9)
        @JvmField val openArchiveLabel = ScreenItemLambda(10)
        @JvmField val outgoingRestrictedItem = ScreenItemLambda(11)
        @JvmField val availabilityNoticeSection = ScreenItemLambda(12)
        @JvmField val noConversionRequestsSection = ScreenItemLambda(13)
        @JvmField val retakeLabel = ScreenItemLambda(14)
        @JvmField val cancelTintedLabel = ScreenItemLambda(15)
        @JvmField val photographDocumentLabel = ScreenItemLambda(16)
        /**
         * Slot 17 renders exactly what retakeLabel (slot 14) renders.
         */
        @JvmField val retakeAgainLabel = ScreenItemLambda(17)
        @JvmField val requestsContentItem = ScreenItemLambda(18)
        @JvmField val recentlyClosedHeader = ScreenItemLambda(19)
        @JvmField val noSupportRequestsCard = ScreenItemLambda(20)
        @JvmField val identityNoticeCard = ScreenItemLambda(21)
        @JvmField val profileContentItem = ScreenItemLambda(22)
        @JvmField val cancelLabel = ScreenItemLambda(23)
        /**
         * cancelLabel and cancelDialogLabel render the same "Cancel" with no color. Only
         * cancelTintedLabel uses gray.
         */
        @JvmField val cancelDialogLabel = ScreenItemLambda(24)
        @JvmField val sessionRevokeNoticeCard = ScreenItemLambda(25)
        @JvmField val sessionsContentItem = ScreenItemLambda(26)
        @JvmField val signOutLabel = ScreenItemLambda(27)
        @JvmField val signOutOthersLabel = ScreenItemLambda(28)
        /**
         * Slot 29 has no branch of its own and falls through to else.
         */
        @JvmField val myRequestsHeader = ScreenItemLambda(29)
    }
}

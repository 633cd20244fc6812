/*
 * Composes account screen sections from one class in which kind picks the body and count feeds it.
 * Kind 0 lays out a notification summary row, plus a mark-as-read button when count is above 0.
 * Kind 1 wraps a kind-0 instance in AccountUiUtils.BankCard. Kind 2 and any kind outside 0 to 3
 * show an error banner and a three-step header, each with its own texts. Kind 3 shows, in a
 * column, the AccountPages page picked by count, and each page forwards to a KycFormScreens step.
 * Every startReusableNode and startReplaceGroup must meet its end call in the same pass.
 */
package app.account

import S0.content
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * count means the unread notification count for kinds 0 and 1, the step number for kind 2 and the
 * else branch, and the page number for kind 3.
 */
class SectionContent(
    @JvmField val viewModel: AccountViewModel,
    @JvmField val count: Int,
    @JvmField val kind: Int,
) : Function3<Any, Composer, Int, Unit> {
    /**
     * Takes the same values in a different order; kind 1 builds its inner kind-0 instance through
     * it.
     */
    constructor(count: Int, viewModel: AccountViewModel, kind: Int) : this(viewModel, count, kind)

    override fun invoke(
        scope: Any,
        composer: Composer,
        changed: Int,
    ) {
        // Both values are read once per call and shared by the branches: targetModifier as the
        // base for layout modifiers, and emptySlot as the marker that a remembered slot has not
        // been filled yet.
        val targetModifier = Modifier
        val emptySlot = Composer.Empty
        when (kind) {
            0 -> {
                // (changed and 0x11) == 16 holds only when bit 0x10 is set and bit 0x01 is clear.
                // Only then, and only if composer.skipping is true, the branch calls composer.skipToGroupEnd() and
                // emits nothing.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Row: status icon, spacer and a weighted text column
                    val rowPolicy = B0.Z_2.a(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                    // The key hash and composition locals are read before startReusableNode so
                    // they belong to this call site; both are applied to the node right after it
                    // is created or reused.
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = e1.a_2.c(composer, targetModifier)
                    val nodeFactory = D1.i.b
                    composer.startReusableNode()
                    // createNode runs only while the composer is inserting this slot for the first
                    // time; later passes call useNode and reuse the existing node, and the
                    // S0.b_2.u calls below run on both paths.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = D1.i.e
                    S0.b_2.u(setMeasurePolicy, composer, rowPolicy)
                    val setLocals = D1.i.d
                    S0.b_2.u(setLocals, composer, rowLocals)
                    val setKeyHash = D1.i.f
                    // rowKeyHash is passed to r.L_2.l only on insert or when the remembered value
                    // differs from it, so an unchanged call site skips that call.
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        r.L_2.l(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = D1.i.c
                    S0.b_2.u(setModifier, composer, rowModifier)
                    // A count above 0 selects the first icon resource and CardColors.attention;
                    // zero or a negative count selects the second and CardColors.calm. The title,
                    // subtitle and button below split on the same test.
                    val iconRes = if (count > 0) 2131230835 else 2131230836
                    AccountUiUtils.AppIcon(
                        iconRes,
                        null,
                        if (count > 0) CardColors.attention else CardColors.calm,
                        0L,
                        0.0f,
                        0.0f,
                        composer,
                        0,
                        58,
                    )
                    B0.c_2.b(composer, targetModifier.width(14.dp))
                    if (!(1.0f > 0.0)) {
                        C0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill set lets the text column take the width left in the row
                    // after the icon and the 14.dp gap.
                    val weightModifier = LayoutWeightElement(1.0f, true)
                    val columnPolicy = B0.x_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = e1.a_2.c(composer, weightModifier)
                    // The column node opens before the row node closes, so it becomes the row's
                    // child; it reuses nodeFactory and the row's setter values.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    S0.b_2.u(setMeasurePolicy, composer, columnPolicy)
                    S0.b_2.u(setLocals, composer, columnLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        r.L_2.l(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    S0.b_2.u(setModifier, composer, columnModifier)
                    val title =
                        MessageLocalizer.localize(
                            if (count > 0) "Updates that need attention" else "You're all caught up",
                            composer,
                        )
                    // typography is consumed twice, once for titleLarge and once for bodyMedium
                    // below.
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
                        65534,
                    )
                    // subtitle is assigned in exactly one branch, so it is set before the second
                    // text call either way.
                    val subtitle: String
                    if (count > 0) {
                        // Each branch opens its own composer.startReplaceGroup key, and both share the
                        // composer.endReplaceGroup() after the if, so that call must stay outside it.
                        composer.startReplaceGroup(1089577498)
                        // The number is joined unlocalized and only the noun phrase is localized:
                        // count 1 gives "1 unread notification" and count 5 gives "5 unread
                        // notifications".
                        subtitle =
                            count.toString() + " " +
                                MessageLocalizer.localize(
                                    if (count == 1) "unread notification" else "unread notifications",
                                    composer,
                                )
                    } else {
                        composer.startReplaceGroup(1089580151)
                        subtitle = MessageLocalizer.localize("New account activity will appear here.", composer)
                    }
                    composer.endReplaceGroup()
                    P0.O1_2.b(
                        subtitle,
                        null,
                        CardColors.secondaryText,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.consume(typography) as Typography).bodyMedium,
                        composer,
                        384,
                        0,
                        65530,
                    )
                    // These two composer.endNode() calls match the two composer.startReusableNode() openings, the
                    // column first and then the row.
                    composer.endNode()
                    composer.endNode()
                    // This test runs after both nodes have closed, so the button is emitted after
                    // the row, not inside it; a count of 0 or below emits no button and opens no
                    // replace group.
                    if (count > 0) {
                        composer.startReplaceGroup(5004770)
                        val model = viewModel
                        val modelChanged = composer.changed(model)
                        var handler = composer.rememberedValue()
                        // A new bound reference is made only when composer.changed flags the model or
                        // the slot read back is emptySlot. Otherwise the stored handler is reused,
                        // so ActionButton gets the same instance on repeated runs.
                        if (modelChanged || handler === emptySlot) {
                            val reference: () -> Unit = model::markNotificationsRead
                            composer.updateRememberedValue(reference)
                            handler = reference
                        }
                        // The slot holds Any; this cast depends on the group only ever storing the
                        // markNotificationsRead reference.
                        val onMarkRead = handler as () -> Unit
                        composer.endReplaceGroup()
                        AccountUiUtils.ActionButton(
                            "Mark all as read",
                            onMarkRead,
                            targetModifier.fillMaxWidth(1.0f),
                            2131230836,
                            composer,
                            390,
                            0,
                        )
                    }
                }
            }

            // Wraps a kind-0 SectionContent with the same count and viewModel: BankCard gets null
            // for its first three arguments and, as the fourth, the result of a1.j_2.d for key
            // -1759657486 and that instance.
            1 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    AccountUiUtils.BankCard(
                        null,
                        null,
                        null,
                        a1.j_2.d(-1759657486, SectionContent(count, viewModel, 0), composer),
                        composer,
                        3072,
                        7,
                    )
                }
            }

            2 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val model = viewModel
                    // errorMessage() is read on each run that is not skipped and passed unchanged
                    // to ErrorBanner, with clearError as the dismiss handler.
                    val message = model.errorMessage()
                    composer.startReplaceGroup(5004770)
                    val modelChanged = composer.changed(model)
                    var handler = composer.rememberedValue()
                    // clearError is bound again only when composer.changed flags the model or the
                    // slot is emptySlot; otherwise the remembered reference is reused.
                    if (modelChanged || handler === emptySlot) {
                        val reference = model::clearError
                        composer.updateRememberedValue(reference)
                        handler = reference
                    }
                    val onDismiss = handler as () -> Unit
                    composer.endReplaceGroup()
                    AccountUiUtils.ErrorBanner(message, onDismiss, composer, 0, 0)
                    val step = count
                    // The header always shows the step out of 3. Only steps 1 and 2 have their own
                    // texts; every other count, including 0, negatives and values above 3, falls
                    // back to the review texts. So count 2 gives "Expected use" and count 7 gives
                    // "Review request".
                    AccountUiUtils.StepHeader(
                        step,
                        3,
                        when (step) {
                            1 -> "Account type"
                            2 -> "Expected use"
                            else -> "Review request"
                        },
                        when (step) {
                            1 -> "Choose the account and currency."
                            2 -> "Tell us how you plan to use the account."
                            else -> "Check the information before submission."
                        },
                        composer,
                        48,
                    )
                }
            }

            3 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Column with 16 spacing holding the selected page
                    val columnPolicy = B0.x_2.a(B0.g_2(16), Alignment.Start, composer, 6)
                    // As in kind 0, the key hash and locals are read before the node starts and
                    // applied after createNode or useNode.
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    // e1.a_2.c receives targetModifier here, so this column gets no weight, unlike
                    // the text column in kind 0.
                    val columnModifier = e1.a_2.c(composer, targetModifier)
                    val nodeFactory = D1.i.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    S0.b_2.u(D1.i.e, composer, columnPolicy)
                    S0.b_2.u(D1.i.d, composer, columnLocals)
                    val setKeyHash = D1.i.f
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        r.L_2.l(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    S0.b_2.u(D1.i.c, composer, columnModifier)
                    // Counts 1 to 6 select a page. Any other count still opens and closes a
                    // composer.startReplaceGroup group but shows nothing, which leaves the column empty.
                    when (count) {
                        1 -> {
                            // Each page has its own replace-group key, so changing count from one
                            // page to another discards the old page's group instead of reusing its
                            // slots.
                            composer.startReplaceGroup(1359041737)
                            AccountPages.FirstPage(viewModel, composer, 0)
                            composer.endReplaceGroup()
                        }

                        2 -> {
                            composer.startReplaceGroup(1359043114)
                            AccountPages.SecondPage(viewModel, composer, 0)
                            composer.endReplaceGroup()
                        }

                        3 -> {
                            composer.startReplaceGroup(1359044523)
                            AccountPages.ThirdPage(viewModel, composer, 0)
                            composer.endReplaceGroup()
                        }

                        4 -> {
                            composer.startReplaceGroup(1359045963)
                            AccountPages.FourthPage(viewModel, composer, 0)
                            composer.endReplaceGroup()
                        }

                        5 -> {
                            composer.startReplaceGroup(1359047398)
                            AccountPages.FifthPage(viewModel, composer, 0)
                            composer.endReplaceGroup()
                        }

                        6 -> {
                            composer.startReplaceGroup(1359048680)
                            AccountPages.SixthPage(viewModel, composer, 0)
                            composer.endReplaceGroup()
                        }

                        else -> {
                            composer.startReplaceGroup(-819130646)
                            composer.endReplaceGroup()
                        }
                    }
                    // This is the only endNode in this branch and closes the column; the page
                    // groups above are each closed by their own endReplaceGroup.
                    composer.endNode()
                }
            }

            else -> {
                // Reached by any kind outside 0 to 3, including negative ones. It repeats kind 2's
                // banner and handler pattern with different step texts: count 1 gives "Issue
                // type", and count 3 or any count other than 1 and 2 gives "Review & attachments".
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val model = viewModel
                    val message = model.errorMessage()
                    composer.startReplaceGroup(5004770)
                    val modelChanged = composer.changed(model)
                    var handler = composer.rememberedValue()
                    if (modelChanged || handler === emptySlot) {
                        val reference = model::clearError
                        composer.updateRememberedValue(reference)
                        handler = reference
                    }
                    val onDismiss = handler as () -> Unit
                    composer.endReplaceGroup()
                    AccountUiUtils.ErrorBanner(message, onDismiss, composer, 0, 0)
                    val step = count
                    AccountUiUtils.StepHeader(
                        step,
                        3,
                        when (step) {
                            1 -> "Issue type"
                            2 -> "Describe the request"
                            else -> "Review & attachments"
                        },
                        when (step) {
                            1 -> "Choose the reason that best matches your request."
                            2 -> "Describe what happened and what assistance you need."
                            else -> "Attach supporting files and send the request."
                        },
                        composer,
                        48,
                    )
                }
            }
        }
    }
}

/** The pages of the verification (KYC) wizard, in its order, for lowered callers. */
internal object AccountPages {
    /**
     * Each function ignores changed and passes its KycFormScreens step, with the same viewModel,
     * to composer.content from S0; FirstPage to SixthPage match counts 1 to 6 in kind 3.
     */
    fun FirstPage(viewModel: AccountViewModel, composer: Composer, changed: Int) = composer.content { KycFormScreens.contactStep(viewModel) }

    fun SecondPage(viewModel: AccountViewModel, composer: Composer, changed: Int) = composer.content { KycFormScreens.personalDetailsStep(viewModel) }

    fun ThirdPage(viewModel: AccountViewModel, composer: Composer, changed: Int) = composer.content { KycFormScreens.financialProfileStep(viewModel) }

    fun FourthPage(viewModel: AccountViewModel, composer: Composer, changed: Int) = composer.content { KycFormScreens.identityDocumentsStep(viewModel) }

    fun FifthPage(viewModel: AccountViewModel, composer: Composer, changed: Int) = composer.content { KycFormScreens.faceVerificationStep(viewModel) }

    fun SixthPage(viewModel: AccountViewModel, composer: Composer, changed: Int) = composer.content { KycFormScreens.reviewStep(viewModel) }
}

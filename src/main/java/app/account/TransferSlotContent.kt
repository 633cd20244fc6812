/*
 * Supplies thirty small composable bodies behind one three-argument function type, so a single
 * class can fill any slot that passes a scope, a Composer and an Int change mask. Each instance
 * fixes index at construction, and invoke casts its three arguments before a when on index picks
 * one body. Most bodies test the change mask and composer.skipping first and call skipToGroupEnd
 * instead of emitting, while bodies 14 and 17 always emit. Every body returns Unit. The companion
 * instances cover indexes 0 to 29, and index 29, like any other unmatched value, falls to the else
 * body.
 */
package app.account

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Composable content lambdas for the transfer, loan and application screens,
 * merged into one class; [index] selects which body [c] runs.
 */
class TransferSlotContent(@JvmField val index: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * Each field holds one instance built once with a fixed index, so callers can share it instead
     * of allocating. The constructor stays public, so TransferSlotContent(n) works for any n, and
     * for any n outside 0 to 28 it runs the else body.
     */
    companion object {
        /**
         * Indexes 0 and 6 run bodies that make the same call with the same localized "Cancel" text
         * and the same arguments, so they render alike.
         */
        @JvmField val cancelButton = TransferSlotContent(0)
        @JvmField val biometricsButton = TransferSlotContent(1)
        @JvmField val overdraftNotice = TransferSlotContent(2)
        @JvmField val cancelTransferButton = TransferSlotContent(3)
        @JvmField val capacityExceededText = TransferSlotContent(4)
        @JvmField val keepApplicationButton = TransferSlotContent(5)
        @JvmField val cancelOperationButton = TransferSlotContent(6)
        @JvmField val loadingApplicationCard = TransferSlotContent(7)
        @JvmField val repaymentScheduleHeader = TransferSlotContent(8)
        @JvmField val applicationsHeader = TransferSlotContent(9)
        /**
         * Bodies 10 and 28 make identical calls with the same restriction sentence,
         * BankColors.error colour and bodySmall style.
         */
        @JvmField val restrictedOperationsNotice = TransferSlotContent(10)
        @JvmField val tariffsLoadingNotice = TransferSlotContent(11)
        @JvmField val openArchiveButton = TransferSlotContent(12)
        @JvmField val recentTransfersEmptyCard = TransferSlotContent(13)
        /**
         * Index 14 and index 17 run the only bodies that ignore the change mask and never call
         * skipToGroupEnd.
         */
        @JvmField val firstAnimatedSection = TransferSlotContent(14)
        @JvmField val availabilityNotice = TransferSlotContent(15)
        @JvmField val overdraftLimitNotice = TransferSlotContent(16)
        @JvmField val secondAnimatedSection = TransferSlotContent(17)
        /**
         * Index 18 wraps ContentSlots.loadingLoanCard, a field of another class, not this class's
         * loadingLoanCard at index 21.
         */
        @JvmField val placeholderItem = TransferSlotContent(18)
        @JvmField val keepTransferButton = TransferSlotContent(19)
        @JvmField val cancelApplicationButton = TransferSlotContent(20)
        @JvmField val loadingLoanCard = TransferSlotContent(21)
        @JvmField val supportingDocumentsHeader = TransferSlotContent(22)
        @JvmField val conversionRequestsButton = TransferSlotContent(23)
        @JvmField val authoriseButton = TransferSlotContent(24)
        @JvmField val twoCurrenciesNotice = TransferSlotContent(25)
        @JvmField val assetOverviewCard = TransferSlotContent(26)
        @JvmField val confirmationNotice = TransferSlotContent(27)
        @JvmField val restrictedOperationsNotice2 = TransferSlotContent(28)
        /**
         * No case matches 29, so this instance runs the else body. Adding a 29 case to the when
         * would change what this field renders.
         */
        @JvmField val fallbackPlaceholder = TransferSlotContent(29)
    }

    // Each body skips itself when nothing changed and the composer is skipping.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // index never changes after construction, so a given instance always dispatches to the
        // same body. The when has no range check, so values such as -1 or 30 also reach else.
        when (index) {
            0 -> {
                // The casts run in argument order before any mask test. A p1 of another scope
                // type, a non-Composer p2 or a non-Number p3 makes invoke throw before anything is
                // emitted, and a null p1 fails the same way because the target types are non-null.
                val scope = p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as Composer
                // Taking Number rather than Int accepts any boxed numeric value. toInt keeps only
                // the low 32 bits of a Long, so a Long of 4294967312 becomes 16 before the mask
                // test.
                val changed = (p3 as Number).toInt()
                // 0x11 is 17 and keeps bits 0 and 4, so the test holds only when bit 4 is set and
                // bit 0 is clear. For example, changed = 16 or 18 passes, while 17 or 0 does not.
                // composer.skipping is evaluated only when the mask test passes.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The text is obtained through MessageLocalizer.localize with the current
                    // composer on every non-skipped run. Nothing here keeps it between
                    // compositions.
                    P0.O1_2.b(MessageLocalizer.localize("Cancel", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                // Every branch returns the same Unit value, so a caller cannot tell from the
                // result which body ran or whether it skipped.
                return Unit
            }
            // Body 1 makes three calls in a fixed order: a 20dp icon, then B0.c_2.b with an 8dp
            // width modifier, then the localized label. Reordering them changes the order in which
            // they run against the composer.
            1 -> {
                val scope = p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The bare Modifier companion is the starting point for both size(20.dp) and
                    // width(8.dp). Each call builds its own chain, so the icon's size does not
                    // carry into the width modifier.
                    val modifier = Modifier
                    BankUi.BankIcon(2131230865, null, modifier.size(20.dp), BankColors.accent, composer, 3504, 0)
                    B0.c_2.b(composer, modifier.width(8.dp))
                    P0.O1_2.b(MessageLocalizer.localize("Use biometrics", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            // Bodies 2, 10, 11, 16, 27 and 28 read composer.consume(P0.U1_2.a), cast it to
            // Typography and take bodySmall. If the consumed value is not a Typography, the cast
            // throws on the non-skipping path.
            2 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    P0.O1_2.b(MessageLocalizer.localize("The amount and transfer fee exceed the current transfer capacity after pending holds and the approved overdraft limit.", composer), null, BankColors.error, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(P0.U1_2.a) as Typography).bodySmall, composer, 384, 0, 65530)
                }
                return Unit
            }
            // Body 3 differs from body 0 in its label and its BankColors.error colour. Every text
            // call here that passes a colour instead of 0L, and no modifier, also passes 384
            // rather than 0 and 131066 or 65530 as the last argument, so changing one of these
            // without the others breaks that pattern.
            3 -> {
                val scope = p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    P0.O1_2.b(MessageLocalizer.localize("Cancel transfer", composer), null, BankColors.error, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066)
                }
                return Unit
            }
            // Body 4 passes a raw English string to BankUi.ValidationMessage without
            // MessageLocalizer.localize, unlike the text calls. Body 25 does the same with its own
            // sentence.
            4 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    BankUi.ValidationMessage("The amount exceeds the available transfer capacity of the source account.", null, composer, 6, 2)
                }
                return Unit
            }
            // Body 5 matches body 19 except for the label, with 0L colour and trailing 0, 0,
            // 131070.
            5 -> {
                val scope = p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    P0.O1_2.b(MessageLocalizer.localize("Keep application", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            // Apart from its index, this body makes the same call as body 0.
            6 -> {
                val scope = p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    P0.O1_2.b(MessageLocalizer.localize("Cancel", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            // Bodies 7 and 21 are identical apart from the text. Both take a ColumnScope and
            // render in textSecondary.
            7 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    P0.O1_2.b(MessageLocalizer.localize("Loading application\u2026", composer), null, BankColors.textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066)
                }
                return Unit
            }
            // Bodies 8, 9 and 22 differ only in the header string given to BankUi.SectionHeader.
            // That string is passed as is, not through MessageLocalizer.localize.
            8 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    BankUi.SectionHeader(6, 6, null, composer, "Repayment schedule", null)
                }
                return Unit
            }
            9 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    BankUi.SectionHeader(6, 6, null, composer, "Applications", null)
                }
                return Unit
            }
            // Body 28 repeats this call exactly, so a text or style change made here alone leaves
            // the two indexes rendering differently.
            10 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    P0.O1_2.b(MessageLocalizer.localize("Outgoing operations are currently restricted on the selected account.", composer), null, BankColors.error, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(P0.U1_2.a) as Typography).bodySmall, composer, 384, 0, 65530)
                }
                return Unit
            }
            // Body 11 has the shape of body 10 but uses textSecondary where body 10 uses error.
            11 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    P0.O1_2.b(MessageLocalizer.localize("Transfer tariffs are being loaded. Please wait.", composer), null, BankColors.textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(P0.U1_2.a) as Typography).bodySmall, composer, 384, 0, 65530)
                }
                return Unit
            }
            // Body 12 mirrors body 1 at smaller sizes: a 17dp icon in textSecondary and a 7dp
            // width, where body 1 uses 20dp and 8dp with BankColors.accent.
            12 -> {
                val scope = p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    BankUi.BankIcon(2131230867, null, modifier.size(17.dp), BankColors.textSecondary, composer, 3504, 0)
                    B0.c_2.b(composer, modifier.width(7.dp))
                    P0.O1_2.b(MessageLocalizer.localize("Open application archive", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            // The else body wraps ContentSlots.recentTransfersEmptyCard, not this class's
            // recentTransfersEmptyCard instance at index 13.
            13 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    P0.O1_2.b(MessageLocalizer.localize("No recent outgoing transfers.", composer), null, BankColors.textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066)
                }
                return Unit
            }
            // Body 14 takes an AnimatedVisibilityScope and has no mask test, so it sets up its
            // node on every invocation. The change value is still converted and then discarded, so
            // a non-Number p3 still throws here.
            14 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val modifier = Modifier
                // The background modifier wraps size(30.dp) with BankColors.badgeBackground and
                // CircleShape. The 21dp icon below is 9dp smaller, and Alignment.Center goes to
                // the layout call on the next line.
                val background = androidx.compose.foundation.a_2.b(modifier.size(30.dp), BankColors.badgeBackground, CircleShape)
                val measurePolicy = B0.q_2.d(Alignment.Center, false)
                // keyHash is read from composer.compoundKeyHash before startReusableNode() and the update steps. That earlier
                // value is what the check below compares with composer.rememberedValue().
                val keyHash = composer.compoundKeyHash
                // The local map and the materialized modifier are both captured before
                // startReusableNode and written to the node only after createNode or useNode.
                val localMap = composer.currentCompositionLocalMap
                val materialized = e1.a_2.c(composer, background)
                // D1.i.b reaches only createNode, so it is used only while the composer is
                // inserting.
                val factory = D1.i.b
                // startReusableNode() and the endNode() at the end of this body lie on one unconditional path. An
                // early return between them would leave them unmatched.
                composer.startReusableNode()
                // composer.inserting chooses createNode(factory) on one side and useNode() on the other. The same flag
                // is tested again before the key-hash update.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // The setup runs in a fixed order: D1.i.e with the measure policy, D1.i.d with the
                // local map, the key-hash step, then D1.i.c with the materialized modifier. Bodies
                // 15 and 17 keep the same order.
                S0.b_2.u(D1.i.e, composer, measurePolicy)
                S0.b_2.u(D1.i.d, composer, localMap)
                val setKeyHash = D1.i.f
                // r.L_2.l runs only when composer.inserting is true or composer.rememberedValue() no longer equals
                // keyHash. Otherwise this step is skipped.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    r.L_2.l(keyHash, composer, keyHash, setKeyHash)
                }
                S0.b_2.u(D1.i.c, composer, materialized)
                // The icon runs after the node setup and before endNode, so it belongs to that
                // node. Moving it after endNode would take it out of the circle node.
                BankUi.BankIcon(2131230851, null, modifier.size(21.dp), BankColors.badgeIcon, composer, 3504, 0)
                composer.endNode()
                return Unit
            }
            // Body 15 sets up its node only on the non-skipping path. It passes the result of
            // B0.Z_2.a with Arrangement.Start, CenterVertically and 48 where bodies 14 and 17 pass
            // their measurePolicy.
            15 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val verticalAlignment = Alignment.CenterVertically
                    val modifier = Modifier
                    val rowPolicy = B0.Z_2.a(Arrangement.Start, verticalAlignment, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    // Unlike bodies 14 and 17, this materializes the plain Modifier with no size
                    // or background.
                    val materialized = e1.a_2.c(composer, modifier)
                    val factory = D1.i.b
                    // Here startReusableNode() and endNode() both sit inside the else, so the skipping path calls
                    // neither. Moving one of them out of the branch would leave them unpaired.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    S0.b_2.u(D1.i.e, composer, rowPolicy)
                    S0.b_2.u(D1.i.d, composer, localMap)
                    val setKeyHash = D1.i.f
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        r.L_2.l(keyHash, composer, keyHash, setKeyHash)
                    }
                    S0.b_2.u(D1.i.c, composer, materialized)
                    // This icon passes 0L for the colour and 432, 8 as the trailing arguments.
                    // Every other icon call here passes a BankColors value with 3504, 0.
                    BankUi.BankIcon(2131230887, null, modifier.size(20.dp), 0L, composer, 432, 8)
                    B0.c_2.b(composer, modifier.width(10.dp))
                    // The node's calls run as icon, the 10dp width call, then the bodyMedium text,
                    // all before endNode at the end of the else.
                    P0.O1_2.b(MessageLocalizer.localize("Availability and account restrictions are checked again by the server before submission.", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(P0.U1_2.a) as Typography).bodyMedium, composer, 0, 0, 65534)
                    composer.endNode()
                }
                return Unit
            }
            // Body 16 is the only body that uses BankColors.warning.
            16 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    P0.O1_2.b(MessageLocalizer.localize("This transfer will use part of the approved overdraft limit.", composer), null, BankColors.warning, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(P0.U1_2.a) as Typography).bodySmall, composer, 384, 0, 65530)
                }
                return Unit
            }
            // Body 17 repeats body 14 step for step at larger sizes: a 58dp circle around a 38dp
            // icon, 20dp apart, against 30dp and 21dp in body 14. It also has no mask test.
            17 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val modifier = Modifier
                val background = androidx.compose.foundation.a_2.b(modifier.size(58.dp), BankColors.badgeBackground, CircleShape)
                val measurePolicy = B0.q_2.d(Alignment.Center, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = e1.a_2.c(composer, background)
                val factory = D1.i.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                S0.b_2.u(D1.i.e, composer, measurePolicy)
                S0.b_2.u(D1.i.d, composer, localMap)
                val setKeyHash = D1.i.f
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    r.L_2.l(keyHash, composer, keyHash, setKeyHash)
                }
                S0.b_2.u(D1.i.c, composer, materialized)
                BankUi.BankIcon(2131230851, null, modifier.size(38.dp), BankColors.badgeIcon, composer, 3504, 0)
                composer.endNode()
                return Unit
            }
            // Body 18 and the else body are the only bodies that pass a slot object into
            // BankUi.SectionCard. Both take it from ContentSlots, not from this class's companion.
            18 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The SectionCard calls here and in the else differ only in the
                    // card body passed; the flags 3072 and 7 are shared.
                    BankUi.SectionCard(null, null, null, ContentSlots.loadingLoanCard, composer, 3072, 7)
                }
                return Unit
            }
            // Body 19 matches body 5 apart from its label, and body 20 matches body 3 apart from
            // its label.
            19 -> {
                val scope = p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    P0.O1_2.b(MessageLocalizer.localize("Keep transfer", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            20 -> {
                val scope = p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    P0.O1_2.b(MessageLocalizer.localize("Cancel application", composer), null, BankColors.error, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066)
                }
                return Unit
            }
            21 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    P0.O1_2.b(MessageLocalizer.localize("Loading loan\u2026", composer), null, BankColors.textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066)
                }
                return Unit
            }
            22 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    BankUi.SectionHeader(6, 6, null, composer, "Supporting documents", null)
                }
                return Unit
            }
            // Bodies 23 and 24 follow the plain-label shape of body 0 with their own text.
            23 -> {
                val scope = p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    P0.O1_2.b(MessageLocalizer.localize("View conversion requests", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            24 -> {
                val scope = p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    P0.O1_2.b(MessageLocalizer.localize("Authorise", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            // Like body 4, this passes its sentence straight to BankUi.ValidationMessage with 6
            // and 2 as trailing arguments.
            25 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    BankUi.ValidationMessage("Choose accounts in two different currencies.", null, composer, 6, 2)
                }
                return Unit
            }
            26 -> {
                // Body 26 makes two text calls in sequence: the titleLarge heading first, then the
                // textSecondary description. Their order sets the order in which they reach the
                // composer.
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    P0.O1_2.b(MessageLocalizer.localize("Asset overview", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(P0.U1_2.a) as Typography).titleLarge, composer, 0, 0, 65534)
                    P0.O1_2.b(MessageLocalizer.localize("Provide an overview of assets if relevant to the affordability and risk review.", composer), null, BankColors.textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066)
                }
                return Unit
            }
            27 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Text, colour and style are held in locals, but they are computed in the same
                    // order as the inline arguments elsewhere, so localize still runs before
                    // composer.consume.
                    val text = MessageLocalizer.localize("You will confirm this operation with your 6-digit app code.", composer)
                    val color = BankColors.textSecondary
                    val style = (composer.consume(P0.U1_2.a) as Typography).bodySmall
                    // fillMaxWidth(1.0f) requests the whole available width. This is the only text
                    // call here given a modifier, and its trailing arguments are 432 and 65528.
                    P0.O1_2.b(text, Modifier.fillMaxWidth(1.0f), color, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 432, 0, 65528)
                }
                return Unit
            }
            // The when checks this case before else, so index 28 never reaches the else body.
            28 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    P0.O1_2.b(MessageLocalizer.localize("Outgoing operations are currently restricted on the selected account.", composer), null, BankColors.error, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(P0.U1_2.a) as Typography).bodySmall, composer, 384, 0, 65530)
                }
                return Unit
            }
            else -> {
                // Reached for index 29 and for any index without a case, such as a hand-built
                // TransferSlotContent(-1). All of them render the same card.
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Passes ContentSlots.recentTransfersEmptyCard with the same 3072 and 7 as
                    // body 18.
                    BankUi.SectionCard(null, null, null, ContentSlots.recentTransfersEmptyCard, composer, 3072, 7)
                }
                return Unit
            }
        }
    }
}

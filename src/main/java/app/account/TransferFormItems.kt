/*
 * Renders one block of the transfer form, chosen by index, each time the instance is invoked with
 * a scope, a Composer and an integer of change flags. The blocks share one shape. Each can skip
 * when the flags and the composer allow it; otherwise it reads valueState, fetches or builds a
 * callback cached in the composition, and hands both to a widget in AccountUiUtils, LazyListLayout
 * or ButtonWidget. The cached callbacks capture valueState, so input written through them is what
 * the next recomposition reads back. Most blocks expect valueState to hold a String or null; block
 * 20 expects a Boolean.
 */
package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.camera.ActionRunnable
import app.ui.lazylist.LazyListLayout
import app.ui.material.ProgressIndicatorTokens
import material.ButtonWidget

/** The blocks' text callbacks take the block's state whatever its value type. */
@Suppress("UNCHECKED_CAST")
private fun FilterInputCallback(state: androidx.compose.runtime.MutableState<*>, kind: Int) = FilterInputCallback(state as androidx.compose.runtime.MutableState<Any?>, kind)

/**
 * Composable content blocks of the transfer form; [index] selects which block is rendered
 * and [valueState] is the state that block reads and updates.
 */
class TransferFormItems(
    @JvmField val valueState: androidx.compose.runtime.MutableState<*>,
    @JvmField val index: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    // The arguments are positional. p1 is the scope: a LazyItemScope for blocks 0 to 19, a
    // RowScope for 20, and an AnimatedVisibilityScope otherwise. p2 is the active Composer and p3
    // is a Number holding change flags. A wrong type in any slot throws ClassCastException before
    // anything is emitted. Every branch returns Unit.
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // Composer.Empty is what rememberedValue returns for a slot that has nothing stored yet.
        // Each block compares against it to decide whether to build its callback for the first
        // time.
        val a2: Any = Composer.Empty
        // There is no range check: indexes 0 to 20 each have a block, and every other value,
        // negative ones included, falls to the else branch.
        when (index) {
            0 -> {
                val scope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                // The block is skipped when, under mask 0x11, the flags equal 16 and the composer
                // reports it may skip. skipToGroupEnd then keeps what was emitted on the last
                // pass. Every numbered block opens with this same test.
                if ((0x11 and changed) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Block 0 builds a full-width card. Its modifier chain is applied in order:
                    // full width, then the card background with a 16 dp rounded shape, then a call
                    // given 1, the accent with 0.22f and the same shape, and finally 14 dp of
                    // padding.
                    val fullWidth = androidx.compose.ui.Modifier.fillMaxWidth(1.0f)
                    val background = AppTheme.cardBackground
                    val cornerRadius = 16f
                    val withBackground = androidx.compose.foundation.a_2.b(fullWidth, background, RoundedCornerShape(cornerRadius.dp))
                    val accent = AppTheme.accent
                    val rowModifier = com.google.android.gms.internal.mlkit_vision_face_bundled.P_2.a(withBackground, 1, l1.q_2.b(0.22f, accent), RoundedCornerShape(cornerRadius.dp)).padding(14.dp)
                    val verticalAlignment = Alignment.CenterVertically
                    // Arrangement.Start and CenterVertically are the inputs to the measure policy
                    // used for the card's children.
                    val measurePolicy = B0.Z_2.a(Arrangement.Start, verticalAlignment, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = e1.a_2.c(composer, rowModifier)
                    val factory = D1.i.b
                    // This opens a reusable layout node. On first composition (inserting) a new
                    // node is created from the factory; on later passes the existing node is
                    // reused. The endNode at the end of this branch closes it on the same path,
                    // keeping the composer's groups balanced.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    S0.b_2.u(D1.i.e, composer, measurePolicy)
                    S0.b_2.u(D1.i.d, composer, localMap)
                    val setKeyHash = D1.i.f
                    // The compound key hash is passed on only when the node is new or the value in
                    // the slot differs from the current hash. An unchanged hash therefore costs a
                    // single comparison.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        r.L_2.l(keyHash, composer, keyHash, setKeyHash)
                    }
                    S0.b_2.u(D1.i.c, composer, materialized)
                    // Children are emitted in this order: a 19 dp icon with the accent colour and
                    // no content description, a 10 dp wide item, the text, then the 28 dp button.
                    AccountUiUtils.icon(2131230831, null, androidx.compose.ui.Modifier.size(19.dp), accent, composer, 3504, 0)
                    B0.c_2.b(composer, androidx.compose.ui.Modifier.width(10.dp))
                    // A null value is localized as the empty string instead of failing. Any value
                    // that is not a String throws on this cast.
                    val value = valueState.value as String?
                    val text = MessageLocalizer.localize(value ?: "", composer)
                    val textColor = AppTheme.primaryText
                    // The weight is the constant 1.0, so this check always passes. The text then
                    // gets weight 1 with fill set, which means it takes whatever width the icon,
                    // the 10 dp item and the 28 dp button leave.
                    if (!(1.0f > 0.0)) {
                        C0.a_2.a("invalid weight; must be greater than zero")
                    }
                    P0.O1_2.b(text, LayoutWeightElement(1.0f, true), textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 384, 0, 131064)
                    // The replace group gives the click handler its own slot. StateSetter2 with
                    // kind 4 is created the first time and reused afterwards, because no input is
                    // checked for change.
                    composer.startReplaceGroup(5004770)
                    var remembered = composer.rememberedValue()
                    if (remembered == a2) {
                        remembered = StateSetter2(valueState, 4)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.endReplaceGroup()
                    ButtonWidget.iconButton(onClick, androidx.compose.ui.Modifier.size(28.dp), false, null, ListTokens.RecentPayouts, composer, 196662, 28)
                    // This closes the node opened by startReusableNode. It sits on the same
                    // non-skipped path, so the two calls always pair.
                    composer.endNode()
                }
                return Unit
            }

            // Block 1 is the history search field. Its FilterInputCallback of kind 1 is built only
            // when the slot is empty, so it stays for the life of the slot even if valueState
            // changes identity. Blocks 9 to 16 differ here: they rebuild on change.
            1 -> {
                val scope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                if ((0x11 and changed) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A null value reaches the text field as null; a value that is not a String
                    // throws on this cast.
                    val value = valueState.value as String?
                    composer.startReplaceGroup(5004770)
                    var remembered = composer.rememberedValue()
                    if (remembered == a2) {
                        remembered = FilterInputCallback(valueState, 1)
                        composer.updateRememberedValue(remembered)
                    }
                    val onValueChange = remembered as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    // The same text field call serves blocks 1, 7, 9, 10 and 12 to 16. Between
                    // them only the label, the token argument, the flag values and the callback
                    // kind change.
                    AccountUiUtils.textField(value, onValueChange, "Search history", null, false, null, ListTokens.EngagementList, false, false, null, null, null,
                        composer, 1573296, 0, 4024)
                }
                return Unit
            }

            // Blocks 2, 4 and 8 each render a nested list with 8 dp spacing between items. Its
            // content is a one-argument callback of kind 2, 6 or 8, cached once per slot.
            2 -> {
                val scope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                if ((0x11 and changed) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val arrangement = Arrangement.Start
                    val spacing = Arrangement.spacedBy(8.dp)
                    composer.startReplaceGroup(5004770)
                    var remembered = composer.rememberedValue()
                    if (remembered == a2) {
                        remembered = FilterInputCallback(valueState, 2)
                        composer.updateRememberedValue(remembered)
                    }
                    val content = remembered as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    // The list call takes the spacing in its fourth slot and the content callback
                    // in its ninth. The remaining slots are null or false.
                    LazyListLayout.list(null, null, null, spacing, null, null, false, null, content, composer, 805330944, 495)
                }
                return Unit
            }

            // Blocks 3, 5, 17, 18 and 19 show the state text in a title bar. They differ only in
            // the StateSetter2 kind (5, 6, 18, 20 and 22), and each handler is built once per
            // slot.
            3 -> {
                val scope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                if ((0x11 and changed) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A null value is passed to the title bar unchanged.
                    val value = valueState.value as String?
                    composer.startReplaceGroup(5004770)
                    var remembered = composer.rememberedValue()
                    if (remembered == a2) {
                        remembered = StateSetter2(valueState, 5)
                        composer.updateRememberedValue(remembered)
                    }
                    val onAction = remembered as Function0<Any?>
                    composer.endReplaceGroup()
                    AccountUiUtils.titleBar(value, onAction, composer, 48, 0)
                }
                return Unit
            }

            // Block 4 is the same nested list as block 2; only the content callback's kind differs
            // (6 instead of 2).
            4 -> {
                val scope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                if ((0x11 and changed) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val arrangement = Arrangement.Start
                    val spacing = Arrangement.spacedBy(8.dp)
                    composer.startReplaceGroup(5004770)
                    var remembered = composer.rememberedValue()
                    if (remembered == a2) {
                        remembered = FilterInputCallback(valueState, 6)
                        composer.updateRememberedValue(remembered)
                    }
                    val content = remembered as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    LazyListLayout.list(null, null, null, spacing, null, null, false, null, content, composer, 805330944, 495)
                }
                return Unit
            }

            // Block 5 is the title bar of block 3, with handler kind 6.
            5 -> {
                val scope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                if ((0x11 and changed) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val value = valueState.value as String?
                    composer.startReplaceGroup(5004770)
                    var remembered = composer.rememberedValue()
                    if (remembered == a2) {
                        remembered = StateSetter2(valueState, 6)
                        composer.updateRememberedValue(remembered)
                    }
                    val onAction = remembered as Function0<Any?>
                    composer.endReplaceGroup()
                    AccountUiUtils.titleBar(value, onAction, composer, 48, 0)
                }
                return Unit
            }

            // Block 6 does not read valueState during composition. The state is reached only
            // later, through the StateSetter2 kind 7 handler, when the full-width "Try again"
            // button is clicked.
            6 -> {
                val scope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                if ((0x11 and changed) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(5004770)
                    var remembered = composer.rememberedValue()
                    if (remembered == a2) {
                        remembered = StateSetter2(valueState, 7)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<Any?>
                    composer.endReplaceGroup()
                    // The button fills the width and is given a fixed drawable id with its label.
                    AccountUiUtils.actionButton("Try again", onClick, androidx.compose.ui.Modifier.fillMaxWidth(1.0f), 2131230882, composer, 438, 0)
                }
                return Unit
            }

            // Block 7 is the name, account or bank search field, with a cached FilterInputCallback
            // of kind 7 that is never rebuilt.
            7 -> {
                val scope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                if ((0x11 and changed) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val value = valueState.value as String?
                    composer.startReplaceGroup(5004770)
                    var remembered = composer.rememberedValue()
                    if (remembered == a2) {
                        remembered = FilterInputCallback(valueState, 7)
                        composer.updateRememberedValue(remembered)
                    }
                    val onValueChange = remembered as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    AccountUiUtils.textField(value, onValueChange, "Search name, account or bank", null, false, null, ButtonTokens.FilterScrollTrack, false, false, null,
                        null, null, composer, 1573296, 0, 4024)
                }
                return Unit
            }

            // Block 8 adds 6 dp of horizontal content padding to the nested list of blocks 2 and
            // 4, and uses callback kind 8.
            8 -> {
                val scope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                if ((0x11 and changed) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val arrangement = Arrangement.Start
                    val spacing = Arrangement.spacedBy(8.dp)
                    val padding = PaddingValues(horizontal = 6.dp)
                    composer.startReplaceGroup(5004770)
                    var remembered = composer.rememberedValue()
                    if (remembered == a2) {
                        remembered = FilterInputCallback(valueState, 8)
                        composer.updateRememberedValue(remembered)
                    }
                    val content = remembered as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    LazyListLayout.list(null, null, padding, spacing, null, null, false, null, content, composer, 805331328, 491)
                }
                return Unit
            }

            // Block 9 is the optional beneficiary address field. Unlike blocks 1 and 7, it also
            // calls composer.changed(valueState), so passing a different state object rebuilds the
            // callback and stores it again.
            9 -> {
                val scope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                if ((0x11 and changed) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val value = valueState.value as String?
                    composer.startReplaceGroup(5004770)
                    // changed is called on every non-skipped pass, before the slot test, because
                    // it both compares the value and records it for the next pass. The result is
                    // kept in a local so the call is never short-circuited away.
                    val stateChanged = composer.changed(valueState)
                    var remembered = composer.rememberedValue()
                    // For example, on the first pass the slot is empty, so a kind 10 callback is
                    // stored. On a later pass with the same state, stateChanged is false and the
                    // slot is filled, so the stored callback is reused. A new state object makes
                    // stateChanged true and replaces it.
                    if (stateChanged || remembered == a2) {
                        remembered = FilterInputCallback(valueState, 10)
                        composer.updateRememberedValue(remembered)
                    }
                    val onValueChange = remembered as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    AccountUiUtils.textField(value, onValueChange, "Beneficiary address (optional)", null, false, null, null, false, false, null,
                        null, null, composer, 24960, 0, 4072)
                }
                return Unit
            }

            // Block 10 is the optional bank address field, with callback kind 11 and the same
            // rebuild rule as block 9.
            10 -> {
                val scope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                if ((0x11 and changed) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val value = valueState.value as String?
                    composer.startReplaceGroup(5004770)
                    val stateChanged = composer.changed(valueState)
                    var remembered = composer.rememberedValue()
                    if (stateChanged || remembered == a2) {
                        remembered = FilterInputCallback(valueState, 11)
                        composer.updateRememberedValue(remembered)
                    }
                    val onValueChange = remembered as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    AccountUiUtils.textField(value, onValueChange, "Bank address (optional)", null, false, null, null, false, false, null, null,
                        null, composer, 24960, 0, 4072)
                }
                return Unit
            }

            // Block 11 is a node whose children are spaced 8 dp apart and aligned to the start. It
            // holds a heading, then one selectable card per transfer network.
            11 -> {
                val scope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                if ((0x11 and changed) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val arrangement = Arrangement.Start
                    val measurePolicy = B0.x_2.a(Arrangement.spacedBy(8.dp), Alignment.Start, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    // Unlike block 0, this node gets a bare Modifier, so it adds no size,
                    // background or padding of its own.
                    val materialized = e1.a_2.c(composer, androidx.compose.ui.Modifier)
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
                    // The heading is localized and drawn in the secondary text colour, using the
                    // labelMedium style of the Typography read from the composition.
                    P0.O1_2.b(MessageLocalizer.localize("Transfer network", composer), null, AppTheme.secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(P0.U1_2.a) as Typography).labelMedium, composer, 384, 0, 65530)
                    // The loop has its own replace group so the slots of the three cards stay
                    // together. Each card adds an inner group for its handler.
                    composer.startReplaceGroup(328641897)
                    // The cards appear in list order: iban, swift, wire. Each Triple supplies a
                    // key, a title and an icon id, read through its key, label and icon
                    // properties.
                    for (option in listOf<Triple<Any?, Any?, Any?>>(
                        Triple("iban", "SEPA beneficiary", 2131230855),
                        Triple("swift", "SWIFT beneficiary", 2131230837),
                        Triple("wire", "US Wire beneficiary", 2131230838))
                    ) {
                        val title = option.label as String
                        val key = option.key
                        val keyText = key as String
                        // The subtitle is chosen by key. Any key other than iban or swift falls to
                        // the last branch, so wire gets "Account and ABA routing number".
                        val subtitle = if (keyText == "iban") {
                            "IBAN payment details"
                        } else if (keyText == "swift") {
                            "International account and BIC"
                        } else {
                            "Account and ABA routing number"
                        }
                        val iconRes = (option.icon as Number).toInt()
                        // A card is selected when the state value equals its key. For example,
                        // state "swift" marks only the second card, while a null or unmatched
                        // value marks none.
                        val selected = (valueState.value as String?) == key
                        composer.startReplaceGroup(-1633490746)
                        // Boolean or does not short-circuit, so both changed calls run and record
                        // their values on every pass. The handler is rebuilt when either the state
                        // object or the option differs from the last pass.
                        val inputsChanged = composer.changed(valueState) or composer.changed(option)
                        var rememberedClick = composer.rememberedValue()
                        if (inputsChanged || rememberedClick == a2) {
                            // ActionRunnable with kind 10 receives this card's option and the
                            // shared state.
                            rememberedClick = ActionRunnable(10, option, valueState)
                            composer.updateRememberedValue(rememberedClick)
                        }
                        val onClick = rememberedClick as Function0<Any?>
                        composer.endReplaceGroup()
                        // Each card is given its title, subtitle, icon id, selection flag and
                        // cached handler.
                        AccountUiUtils.optionCard(title, subtitle, iconRes, selected, onClick, null, composer, 0)
                    }
                    // The loop's group is closed first, then the node, in reverse of the order
                    // they were opened.
                    composer.endReplaceGroup()
                    composer.endNode()
                }
                return Unit
            }

            // Block 12 is the beneficiary name field, with callback kind 12 and the same
            // rebuild-on-change rule as block 9.
            12 -> {
                val scope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                if ((0x11 and changed) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val value = valueState.value as String?
                    composer.startReplaceGroup(5004770)
                    val stateChanged = composer.changed(valueState)
                    var remembered = composer.rememberedValue()
                    if (stateChanged || remembered == a2) {
                        remembered = FilterInputCallback(valueState, 12)
                        composer.updateRememberedValue(remembered)
                    }
                    val onValueChange = remembered as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    AccountUiUtils.textField(value, onValueChange, "Beneficiary name", null, false, null, null, false, false, null, null, null,
                        composer, 384, 0, 4088)
                }
                return Unit
            }

            // Block 13 is the optional bank name field, with callback kind 14.
            13 -> {
                val scope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                if ((0x11 and changed) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val value = valueState.value as String?
                    composer.startReplaceGroup(5004770)
                    val stateChanged = composer.changed(valueState)
                    var remembered = composer.rememberedValue()
                    if (stateChanged || remembered == a2) {
                        remembered = FilterInputCallback(valueState, 14)
                        composer.updateRememberedValue(remembered)
                    }
                    val onValueChange = remembered as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    AccountUiUtils.textField(value, onValueChange, "Bank name (optional)", null, false, null, null, false, false, null, null,
                        null, composer, 384, 0, 4088)
                }
                return Unit
            }

            // Block 14 is the optional BIC or SWIFT field, with callback kind 15.
            14 -> {
                val scope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                if ((0x11 and changed) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val value = valueState.value as String?
                    composer.startReplaceGroup(5004770)
                    val stateChanged = composer.changed(valueState)
                    var remembered = composer.rememberedValue()
                    if (stateChanged || remembered == a2) {
                        remembered = FilterInputCallback(valueState, 15)
                        composer.updateRememberedValue(remembered)
                    }
                    val onValueChange = remembered as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    AccountUiUtils.textField(value, onValueChange, "BIC / SWIFT (optional)", null, false, null, null, false, false, null, null,
                        null, composer, 384, 0, 4088)
                }
                return Unit
            }

            // Block 15 is the bank name field, with callback kind 16.
            15 -> {
                val scope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                if ((0x11 and changed) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val value = valueState.value as String?
                    composer.startReplaceGroup(5004770)
                    val stateChanged = composer.changed(valueState)
                    var remembered = composer.rememberedValue()
                    if (stateChanged || remembered == a2) {
                        remembered = FilterInputCallback(valueState, 16)
                        composer.updateRememberedValue(remembered)
                    }
                    val onValueChange = remembered as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    AccountUiUtils.textField(value, onValueChange, "Bank name", null, false, null, null, false, false, null, null, null, composer, 384,
                        0, 4088)
                }
                return Unit
            }

            // Block 16 is the ABA routing number field, with callback kind 17.
            16 -> {
                val scope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                // This is the same skip test with the operands of and swapped; the result is
                // identical.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val value = valueState.value as String?
                    composer.startReplaceGroup(5004770)
                    val stateChanged = composer.changed(valueState)
                    var remembered = composer.rememberedValue()
                    if (stateChanged || remembered == a2) {
                        remembered = FilterInputCallback(valueState, 17)
                        composer.updateRememberedValue(remembered)
                    }
                    val onValueChange = remembered as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    AccountUiUtils.textField(value, onValueChange, "ABA routing number", null, false, null, null, false, false, null, null, null,
                        composer, 384, 0, 4088)
                }
                return Unit
            }

            // Block 17 is a title bar like block 3 with handler kind 18, followed by a section
            // label reading "Account opening request".
            17 -> {
                val scope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                if ((0x11 and changed) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val value = valueState.value as String?
                    composer.startReplaceGroup(5004770)
                    var remembered = composer.rememberedValue()
                    if (remembered == a2) {
                        remembered = StateSetter2(valueState, 18)
                        composer.updateRememberedValue(remembered)
                    }
                    val onAction = remembered as Function0<Any?>
                    composer.endReplaceGroup()
                    AccountUiUtils.titleBar(value, onAction, composer, 48, 0)
                    AccountUiUtils.sectionLabel(6, 6, null, composer, "Account opening request", null)
                }
                return Unit
            }

            // Block 18 is a title bar with handler kind 20.
            18 -> {
                val scope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                if ((0x11 and changed) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val value = valueState.value as String?
                    composer.startReplaceGroup(5004770)
                    var remembered = composer.rememberedValue()
                    if (remembered == a2) {
                        remembered = StateSetter2(valueState, 20)
                        composer.updateRememberedValue(remembered)
                    }
                    val onAction = remembered as Function0<Any?>
                    composer.endReplaceGroup()
                    AccountUiUtils.titleBar(value, onAction, composer, 48, 0)
                }
                return Unit
            }

            // Block 19 is a title bar with handler kind 22.
            19 -> {
                val scope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                if ((0x11 and changed) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val value = valueState.value as String?
                    composer.startReplaceGroup(5004770)
                    var remembered = composer.rememberedValue()
                    if (remembered == a2) {
                        remembered = StateSetter2(valueState, 22)
                        composer.updateRememberedValue(remembered)
                    }
                    val onAction = remembered as Function0<Any?>
                    composer.endReplaceGroup()
                    AccountUiUtils.titleBar(value, onAction, composer, 48, 0)
                }
                return Unit
            }

            // Block 20 runs in a RowScope and reads valueState as a Boolean, so a null or
            // non-Boolean value throws at the branch test.
            20 -> {
                val scope = p1 as RowScope
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                if ((0x11 and changed) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (valueState.value as Boolean) {
                    // When the value is true, a 26 dp progress indicator is shown in the primary
                    // text colour. The two branches use distinct group keys, so switching the
                    // value replaces one child with the other.
                    composer.startReplaceGroup(-647495282)
                    ProgressIndicatorTokens.indicator(androidx.compose.ui.Modifier.size(26.dp), AppTheme.primaryText, 2, 0L, 0, composer, 438)
                    composer.endReplaceGroup()
                } else {
                    // When the value is false, a 28 dp icon is shown in the primary text colour,
                    // with the localized content description "Take photo".
                    composer.startReplaceGroup(671853101)
                    AccountUiUtils.icon(2131230845, MessageLocalizer.localize("Take photo", composer), androidx.compose.ui.Modifier.size(28.dp),
                        AppTheme.primaryText, composer, 3456, 0)
                    composer.endReplaceGroup()
                }
                return Unit
            }

            else -> {
                // Any other index draws a full-size overlay inside an AnimatedVisibilityScope.
                // This branch has no skip test, so it emits on every call.
                val scope = p1 as androidx.compose.animation.AnimatedVisibilityScope
                val composer = p2 as androidx.compose.runtime.Composer
                (p3 as Number).toInt()
                // The overlay fills the whole area, using the colour built from the fixed int and
                // a rectangle shape.
                val scrim = androidx.compose.foundation.a_2.b(Modifier.fillMaxSize(),
                    l1.E_2.c(1711409431), RectangleShape)
                composer.startReplaceGroup(5004770)
                var remembered = composer.rememberedValue()
                // ValueResetAction of kind 14 is built once per slot and reused afterwards; no
                // input is checked for change.
                if (remembered == a2) {
                    remembered = ValueResetAction(valueState, 14)
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                composer.endReplaceGroup()
                // The overlay modifier is passed, together with false, null and the cached
                // handler, into a further modifier call, and the result is emitted by the last
                // call. Only the index decides this branch; the state value is not read here.
                B0.q_2.a(androidx.compose.foundation.a_2.e(scrim, false, null, onClick, 7), composer, 0)
                return Unit
            }
        }
    }
}

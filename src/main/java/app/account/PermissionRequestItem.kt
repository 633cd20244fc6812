/*
 * Draws one card of a lazy permission list. The card is a clickable row holding a status icon, a
 * column with a title, a description and (when not granted) an action link, and a trailing status
 * icon. Whether the permission is granted comes from AccountUiUtils.isPermissionGranted on every
 * pass. The shared deniedPermissions state turns the link into "Try again" and adds a note and a
 * settings button. The card and link handlers are DeferredStartAction objects kept in composer
 * slots that share pendingRequest and differ only in their last argument. Every group and node
 * opened here is closed in reverse order at the end.
 */
package app.account

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Renders a single permission card with its status icon and request actions.
 */
class PermissionRequestItem(
    private val permissions: List<StartupPermissionGroup>,
    private val ctx: Context,
    private val launcher: c.h_2<String, Boolean>,
    private val deniedPermissions: androidx.compose.runtime.MutableState<Set<String>>,
    private val pendingRequest: MutableState<Any?>
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * i indexes permissions; the lookup throws if it is out of range.
     */
    override fun invoke(lazyItemScope: LazyItemScope, i: Int, composer: Composer, i2: Int) {
        // Bits 4 and 2 come from composer.changedInstance(lazyItemScope) and bits 32 and 16 from composer.changed(i),
        // each only when i2 has neither bit of that pair set. Rendering is skipped only when (i3
        // and 147) == 146.
        var i3: Int = if ((i2 and 6) == 0) {
            (if (composer.changedInstance(lazyItemScope)) 4 else 2) or i2
        } else {
            i2
        }
        if ((i2 and 48) == 0) {
            i3 = i3 or (if (composer.changed(i)) 32 else 16)
        }
        if (!composer.shouldExecute((i3 and 147) != 146, i3 and 1)) {
            composer.skipToGroupEnd()
            return
        }

        val fVar = permissions[i]
        composer.startReplaceGroup(873610400)
        val context = ctx
        // This is not remembered, so granting the permission outside the app shows up on the next
        // recomposition.
        val isGranted = AccountUiUtils.isPermissionGranted(context, fVar)
        // The system dialog did not appear for this permission, so offer a retry.
        val showTryAgain = !isGranted && deniedPermissions.value.contains(fVar.permission)

        val composeStateP = Modifier
        val dVar = androidx.compose.foundation.a_2.b(composeStateP.fillMaxWidth(1.0f),
                AppColors.cardBackground, RoundedCornerShape(18.dp))

        composer.startReplaceGroup(-1224400529)
        // Each changed call compares against and stores its value in the next slot, so all three
        // must run in the same order on every pass, which the non-short-circuit or ensures.
        val cardInputsChanged = composer.changed(context) or composer.changed(launcher) or composer.changed(fVar)
        var onCardClick = composer.rememberedValue()
        val emptyValue = Composer.Empty
        // Composer.Empty in the slot means nothing is stored yet, so the handler is also built on
        // the first composition.
        if (cardInputsChanged || onCardClick === emptyValue) {
            // The trailing 0 here and the 1 for the link are the only difference between the two
            // handlers.
            val action = DeferredStartAction(fVar, launcher, context, pendingRequest, 0)
            composer.updateRememberedValue(action)
            onCardClick = action
        }
        composer.endReplaceGroup()
        // !isGranted is passed together with the remembered handler, so the same
        // DeferredStartAction instance is reused across recompositions until its inputs change.
        val rowModifier = androidx.compose.foundation.a_2.e(dVar, !isGranted, null, onCardClick as () -> Unit, 6).padding(horizontal = 16.dp, vertical = 15.dp)

        val rowMeasurePolicy = B0.Z_2.a(Arrangement.Start, Alignment.Top, composer, 48)
        val rowKeyHash: Int = composer.compoundKeyHash
        val rowLocalMap = composer.currentCompositionLocalMap
        val rowContentModifier = e1.a_2.c(composer, rowModifier)
        val nodeFactory = D1.i.b
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = D1.i.e
        S0.b_2.u(setMeasurePolicy, composer, rowMeasurePolicy)
        val setLocalMap = D1.i.d
        S0.b_2.u(setLocalMap, composer, rowLocalMap)
        val setCompoundKeyHash = D1.i.f
        // Written only on insertion or when the stored hash differs from rowKeyHash.
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            r.L_2.l(rowKeyHash, composer, rowKeyHash, setCompoundKeyHash)
        }
        val setModifier = D1.i.c
        S0.b_2.u(setModifier, composer, rowContentModifier)

        AccountUiUtils.TintedIcon(
            fVar.icon,
            null,
            composeStateP.size(24.dp),
            if (isGranted) {
                AppColors.success
            } else {
                AppColors.accent
            },
            composer,
            432,
            0
        )
        B0.c_2.b(composer, composeStateP.width(13.dp))

        if (!(1.0f > 0.0)) {
            C0.a_2.a("invalid weight; must be greater than zero")
        }
        val weightElement = LayoutWeightElement(1.0f, true)
        val columnMeasurePolicy = B0.x_2.a(Arrangement.Top, Alignment.Start, composer, 0)
        val columnKeyHash: Int = composer.compoundKeyHash
        val columnLocalMap = composer.currentCompositionLocalMap
        val columnModifier = e1.a_2.c(composer, weightElement)
        // This second node is opened before the row's node is closed, so the column nests inside
        // the row; it reuses the row's nodeFactory and setters.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        S0.b_2.u(setMeasurePolicy, composer, columnMeasurePolicy)
        S0.b_2.u(setLocalMap, composer, columnLocalMap)
        // Same rule as for the row: the key hash is written only on insertion or change.
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            r.L_2.l(columnKeyHash, composer, columnKeyHash, setCompoundKeyHash)
        }
        S0.b_2.u(setModifier, composer, columnModifier)

        val typography = P0.U1_2.a
        P0.O1_2.b(
            MessageLocalizer.localize(fVar.title, composer),
            null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            (composer.consume(typography) as Typography).titleMedium,
            composer,
            0, 0, 65534
        )

        B0.c_2.b(composer, composeStateP.height(3.dp))

        val secondaryColor = AppColors.secondaryText
        P0.O1_2.b(
            MessageLocalizer.localize(fVar.description, composer),
            null, secondaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            (composer.consume(typography) as Typography).bodyMedium,
            composer,
            384, 0, 65530
        )

        // Wrapping the not-granted content in its own group keeps its slots separate, so flipping
        // isGranted adds or removes the whole block cleanly.
        composer.startReplaceGroup(-1991360525)
        if (!isGranted) {
            B0.c_2.b(composer, composeStateP.height(7.dp))
            val buttonLabel = MessageLocalizer.localize(if (showTryAgain) "Try again" else "Allow", composer)
            val linkColor = AppColors.accent
            val linkStyle = (composer.consume(typography) as Typography).labelLarge
            // This group has the same key as the card handler's group, but it sits inside the
            // -1991360525 group, so its slots stay separate.
            composer.startReplaceGroup(-1224400529)
            val linkInputsChanged = composer.changed(context) or composer.changed(launcher) or composer.changed(fVar)
            var onLinkClick = composer.rememberedValue()
            if (linkInputsChanged || onLinkClick === emptyValue) {
                val action = DeferredStartAction(fVar, launcher, context, pendingRequest, 1)
                composer.updateRememberedValue(action)
                onLinkClick = action
            }
            composer.endReplaceGroup()
            val linkModifier = androidx.compose.foundation.a_2.e(composeStateP, false, null, onLinkClick as () -> Unit, 7)
            // One value serves twice: as the link's vertical padding and as the gap before the
            // fallback note.
            val linkPadding = 4f

            P0.O1_2.b(
                buttonLabel,
                linkModifier.padding(vertical = linkPadding.dp),
                linkColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                linkStyle,
                composer,
                384, 0, 65528
            )

            // showTryAgain already implies !isGranted, so the note and settings button only appear
            // inside the not-granted block.
            if (showTryAgain) {
                B0.c_2.b(composer, composeStateP.height(linkPadding.dp))
                P0.O1_2.b(
                    MessageLocalizer.localize(
                        "Android did not show the permission dialog. Try again, or use app settings as a fallback.",
                        composer
                    ),
                    null, secondaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    (composer.consume(typography) as Typography).bodySmall,
                    composer,
                    384, 0, 65530
                )

                composer.startReplaceGroup(5004770)
                // The settings handler depends only on context, so it is rebuilt only when the
                // context changes.
                val contextChanged = composer.changed(context)
                var openSettings = composer.rememberedValue()
                if (contextChanged || openSettings === emptyValue) {
                    openSettings = OpenSettingsAction(context, 0)
                    composer.updateRememberedValue(openSettings)
                }
                composer.endReplaceGroup()
                val noPadding = 0.dp
                val smallPadding = 2.dp

                P0.o1_2.g(
                    openSettings as () -> Unit,
                    null,
                    false,
                    null,
                    null,
                    PaddingValues(noPadding, smallPadding, noPadding, smallPadding),
                    AccountUiUtils2.settingsButtonContent,
                    composer,
                    817889280,
                    382
                )
            }
        }

        // These closing calls pair in reverse with the composer.startReplaceGroup(-1991360525) group, the column's
        // composer.startReusableNode(), and later the row's composer.startReusableNode() and composer.startReplaceGroup(873610400).
        composer.endReplaceGroup()
        composer.endNode()
        B0.c_2.b(composer, composeStateP.width(10.dp))

        // The trailing icon is drawn after the column's node closes, so it belongs to the row; its
        // resource and tint both follow isGranted.
        val resId = if (isGranted) 2131230851 else 2131230850
        val tintColor = if (isGranted) {
            AppColors.success
        } else {
            secondaryColor
        }

        AccountUiUtils.TintedIcon(
            resId,
            null,
            composeStateP.size(20.dp),
            tintColor,
            composer,
            432,
            0
        )

        composer.endNode()
        composer.endReplaceGroup()
    }
}

/*
 * Draws one of two composable layouts from a single three-argument function, chosen by branch.
 * Branch 0 emits a beneficiary row (icon, text column, round label card), then a divider, then a
 * row with a submit button and two square icon buttons wired to action, onCancel and onConfirm.
 * Any other branch works out a panel width from the box constraints and passes the list, screen,
 * view model and a remembered select callback to AmountFormatter.transferContent. CardLabelLambda
 * supplies the label card's content, and CardClickLambda builds the select callback. Each
 * startReusableNode must stay matched with an endNode, so the order of those calls fixes which
 * parent each element lands in.
 */
package app.account

import S0.content
import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.mlkit_vision_face_bundled.Q_2
import kotlinx.coroutines.launch
import material.ButtonDefaultsHolder
import material.ButtonWidget
import material.CardSurface
import material.DividerLine

/**
 * One Action3 serves two layouts chosen by branch, and the fields change type with it. Branch 0
 * casts model to Beneficiary, values to String and action, onCancel and onConfirm to Action0. Any
 * other branch casts model to BoxConstraintsScope, values to List, action to Screen,
 * onCancel to AccountViewModel and onConfirm to MutableState. A field of the wrong type throws
 * ClassCastException.
 */
class CardContentLambda(
    val model: Any,
    val values: Any,
    val action: Any,
    val onCancel: Any,
    val onConfirm: Any,
    val branch: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * p1 is never read. p2 must be the Composer in both branches, and p3 must be a Number of
     * change flags in branch 0 only. Both branches return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (branch) {
            0 -> {
                val composer: androidx.compose.runtime.Composer = p2 as androidx.compose.runtime.Composer
                val changed: Int = (p3 as Number).toInt()
                // Nothing to recompose: skip the whole group
                if ((changed and 0x11) == 16 && composer.skipping) {
                    // The group is skipped only when the flag test passes and the composer also
                    // reports skipping, so the nodes emitted earlier stay as they are.
                    composer.skipToGroupEnd()
                } else {
                    val centerVertically: Alignment.Vertical = Alignment.CenterVertically
                    val base: androidx.compose.ui.Modifier.Companion = androidx.compose.ui.Modifier.Companion
                    // Row: icon, texts and card
                    val rowPolicy: MeasurePolicy =
                        B0.Z_2.a(Arrangement.Start, centerVertically, composer, 48)
                    val rowKey: Int = composer.compoundKeyHash
                    val rowLocals: androidx.compose.runtime.CompositionLocalMap = composer.currentCompositionLocalMap
                    val rowModifier: androidx.compose.ui.Modifier = e1.a_2.c(composer, base)
                    val constructor = D1.i.b
                    // Three nodes are opened in this branch: the outer row here, the text column
                    // at the second startReusableNode and the button row at the third. They are
                    // closed in the order column, row, button row. Moving an endNode re-parents
                    // content. For example, closing the row before CardSurface would put the card
                    // outside the row.
                    composer.startReusableNode()
                    // A new node is created only on the first composition. On recomposition the
                    // existing node is reused, and its measure policy, locals and modifier are set
                    // on it again.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = D1.i.e
                    S0.b_2.u(setMeasurePolicy, composer, rowPolicy)
                    val setLocalMap = D1.i.d
                    S0.b_2.u(setLocalMap, composer, rowLocals)
                    val setCompositeKeyHash = D1.i.f
                    // The key-hash setter runs only for a new node or when the remembered value
                    // differs from the current compoundKeyHash.
                    if (composer.inserting || composer.rememberedValue() != rowKey) {
                        r.L_2.l(rowKey, composer, rowKey, setCompositeKeyHash)
                    }
                    val setModifier = D1.i.c
                    S0.b_2.u(setModifier, composer, rowModifier)
                    val beneficiary: Beneficiary = model as Beneficiary
                    // The kind is checked twice with exact string matches. "iban" picks the IBAN
                    // icon and the border tint. "wire" picks the account icon and the divider
                    // tint. Any other kind gets the account icon and the border tint.
                    AmountFormatter.icon(
                        if (beneficiary.kind == "iban") R.drawable.ic_receiver_iban else R.drawable.ic_receiver_account,
                        null,
                        (if (beneficiary.kind == "wire") AppTheme.colorDivider else AppTheme.colorBorder).packed,
                        0L,
                        0.0f,
                        0.0f,
                        composer, 0, 58,
                    )
                    // A 13dp gap separates the icon from the text column.
                    B0.c_2.b(composer, base.width(13.dp))
                    // Column with the beneficiary texts
                    val columnModifier: androidx.compose.ui.Modifier = B0.c0_2.a(base, 1.0f)
                    val columnPolicy: MeasurePolicy =
                        B0.x_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKey: Int = composer.compoundKeyHash
                    val columnLocals: androidx.compose.runtime.CompositionLocalMap = composer.currentCompositionLocalMap
                    val columnMaterialized: androidx.compose.ui.Modifier = e1.a_2.c(composer, columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    S0.b_2.u(setMeasurePolicy, composer, columnPolicy)
                    S0.b_2.u(setLocalMap, composer, columnLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKey) {
                        r.L_2.l(columnKey, composer, columnKey, setCompositeKeyHash)
                    }
                    S0.b_2.u(setModifier, composer, columnMaterialized)
                    val typographyKey: CompositionLocal<*> = P0.U1_2.a
                    // The typography local is cast to Typography on each of the three reads here.
                    // A provider of another type throws ClassCastException.
                    val titleStyle: TextStyle = (composer.consume(typographyKey) as Typography).titleMedium
                    P0.O1_2.b(
                        beneficiary.name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle,
                        composer, 0, 0, 65534,
                    )
                    // Only the number is passed through formatNumber. The name and the details are
                    // shown as stored.
                    val numberText: String = AmountFormatter.formatNumber(beneficiary.number)
                    val secondaryColor: Long = AppTheme.colorPrimaryVariant.packed
                    P0.O1_2.b(
                        numberText,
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
                        (composer.consume(typographyKey) as Typography).bodySmall,
                        composer, 384, 0, 65530,
                    )
                    // The fixed group key wraps the optional details text, so when that text
                    // appears or disappears only the contents of this group change.
                    composer.startReplaceGroup(-148981209)
                    // Blank covers both "" and whitespace-only text. In either case no third line
                    // is emitted.
                    if (!beneficiary.details.isBlank()) {
                        val bodyStyle: TextStyle = (composer.consume(typographyKey) as Typography).bodySmall
                        P0.O1_2.b(
                            beneficiary.details,
                            null,
                            secondaryColor,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            1,
                            0,
                            bodyStyle,
                            composer, 384, 3072, 57338,
                        )
                    }
                    composer.endReplaceGroup()
                    // Closing the column here makes the following card the row's last child, after
                    // the icon and the texts.
                    composer.endNode()
                    val accentColor: Long = AppTheme.colorAccent.packed
                    val cardShape: Shape = CircleShape
                    val backgroundColor: Long = AppTheme.colorBackground.packed
                    // values is cast to String for the label, so a non-String values throws before
                    // the card is drawn. The card is circular and filled with the accent color.
                    CardSurface.draw(
                        null,
                        cardShape,
                        accentColor,
                        0L,
                        0.0f,
                        0.0f,
                        Q_2.a(1, backgroundColor),
                        a1.j_2.d(
                            1_500_741_711,
                            CardLabelLambda(
                                values as String, 1
                            ),
                            composer,
                        ),
                        composer, 14_156_160, 57,
                    )
                    // Closes the outer row, so the divider and the button row sit below it in the
                    // parent.
                    composer.endNode()
                    DividerLine.draw(
                        null,
                        0.0f,
                        backgroundColor,
                        composer, 384, 3,
                    )
                    // Row with the action buttons
                    val buttonRowModifier: androidx.compose.ui.Modifier = base.fillMaxWidth(1.0f)
                    val buttonRowPolicy: MeasurePolicy =
                        B0.Z_2.a(Arrangement.spacedBy(8.dp), centerVertically, composer, 6)
                    val buttonRowKey: Int = composer.compoundKeyHash
                    val buttonRowLocals: androidx.compose.runtime.CompositionLocalMap = composer.currentCompositionLocalMap
                    val buttonRowMaterialized: androidx.compose.ui.Modifier = e1.a_2.c(composer, buttonRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    S0.b_2.u(setMeasurePolicy, composer, buttonRowPolicy)
                    S0.b_2.u(setLocalMap, composer, buttonRowLocals)
                    if (composer.inserting || composer.rememberedValue() != buttonRowKey) {
                        r.L_2.l(buttonRowKey, composer, buttonRowKey, setCompositeKeyHash)
                    }
                    S0.b_2.u(setModifier, composer, buttonRowMaterialized)
                    val buttonWeight: androidx.compose.ui.Modifier = B0.c0_2.a(base, 1.0f)
                    // The value 46 sets the submit button's height and the side length of both
                    // square icon buttons, so all three line up at 46dp. The value 14 sets every
                    // corner radius.
                    val buttonHeight: Float = 46f
                    val buttonModifier: androidx.compose.ui.Modifier = buttonWeight.height(buttonHeight.dp)
                    val cornerRadius: Float = 14f
                    val buttonShape: Shape = RoundedCornerShape(cornerRadius.dp)
                    val buttonColors: ButtonColors = ButtonDefaultsHolder.colors(
                        AppTheme.colorPrimary.packed,
                        0L, 0L, composer, 14,
                    )
                    val actionContent: ComposableLambda = ButtonTokens.BeneficiarySubmitAction
                    // The click calls action, cast to a no-argument function. A non-function value
                    // throws here.
                    ButtonWidget.button(
                        action as () -> Unit, buttonModifier, false,
                        buttonShape,
                        buttonColors,
                        null, null, null, actionContent, composer, 805_306_368, 484,
                    )
                    val cancelModifier: androidx.compose.ui.Modifier = a_2.b(
                        base.size(buttonHeight.dp),
                        accentColor,
                        RoundedCornerShape(cornerRadius.dp),
                    )
                    val cancelContent: ComposableLambda = ButtonTokens.RecipientSelectionPanel
                    // A tap on the first square button calls onCancel.
                    ButtonWidget.iconButton(
                        onCancel as () -> Unit,
                        cancelModifier,
                        false,
                        null,
                        cancelContent,
                        composer, 196_608, 28,
                    )
                    val confirmModifier: androidx.compose.ui.Modifier = a_2.b(
                        base.size(buttonHeight.dp),
                        accentColor,
                        RoundedCornerShape(cornerRadius.dp),
                    )
                    val confirmContent: ComposableLambda = ButtonTokens.SearchListContainer
                    // A tap on the second square button calls onConfirm. Its background and shape
                    // match the cancel button's.
                    ButtonWidget.iconButton(
                        onConfirm as () -> Unit,
                        confirmModifier,
                        false,
                        null,
                        confirmContent,
                        composer, 196_608, 28,
                    )
                    composer.endNode()
                }
                return Unit
            }

            else -> {
                val composer2: androidx.compose.runtime.Composer = p2 as androidx.compose.runtime.Composer
                // Only p2 and the fields are read in this branch. model supplies maxWidth in dp.
                val boxConstraintsScope: BoxWithConstraintsScope = model as BoxWithConstraintsScope
                // Narrow screens take 88% of the width, wider ones a fixed width
                val panelWidth: Float = if (boxConstraintsScope.maxWidth.value.compareTo(400.0f) < 0)
                    boxConstraintsScope.maxWidth.value * 0.88f else 350.0f
                composer2.startReplaceGroup(-1_633_490_746)
                val appViewModel: AccountViewModel = onCancel as AccountViewModel
                // changed() compares the view model with the value stored at this slot and records
                // the new one.
                val viewModelChanged: Boolean = composer2.changed(appViewModel)
                var onSelect: Any? = composer2.rememberedValue()
                // The callback is rebuilt on the first composition or when the view model changes.
                // Otherwise the stored instance is reused, so transferContent receives the same
                // lambda across recompositions. onConfirm is not compared, so a different state
                // object alone keeps the older callback.
                if (viewModelChanged || onSelect === Composer.Empty) {
                    onSelect = CardClickLambda(
                        appViewModel, onConfirm as androidx.compose.runtime.MutableState<Boolean>, 9
                    )
                    composer2.updateRememberedValue(onSelect)
                }
                // This cast is unchecked for the parameter types. It holds because the slot only
                // ever stores the CardClickLambda result.
                val rememberedSelect: Function1<Any?, Any?> = onSelect as Function1<Any?, Any?>
                composer2.endReplaceGroup()
                // values is cast to List<*> without checking element types, and action must be a
                // Screen.
                AmountFormatter.transferContent(
                    panelWidth, values as List<*>,
                    action as Screen, appViewModel, rememberedSelect, composer2, 0,
                )
                // The select callback is used only through the remembered instance.
                return Unit
            }
        }
    }
}

/** The card's label ([kind] 1, the beneficiary's kind badge): [text] in a small padded label. */
class CardLabelLambda(private val text: String, private val kind: Int) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * The changed argument is not read. The text is passed through localize before it is
     * displayed, padded 9dp horizontally and 4dp vertically.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) = composer.content {
        androidx.compose.material3.Text(
            localize(text), androidx.compose.ui.Modifier.padding(horizontal = 9.dp, vertical = 4.dp),
            color = AppTheme.colorPrimary, style = androidx.compose.material3.MaterialTheme.typography.labelSmall,
        )
    }
}

/** The drawer's click: AuthInputHandler [kind] 9 closes the drawer ([drawerVisible]) and opens the destination, whose data then loads. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun CardClickLambda(viewModel: AccountViewModel, drawerVisible: androidx.compose.runtime.MutableState<Boolean>, kind: Int): (Any?) -> Any? {
    // The state is cast to MutableState<Any?> to fit AuthInputHandler. The element type is not
    // checked at runtime.
    val select = AuthInputHandler(viewModel, drawerVisible as androidx.compose.runtime.MutableState<Any?>, kind)
    // select runs synchronously first, and only after it returns is loadingCoroutine launched in
    // viewModelScope. That coroutine is cancelled when the ViewModel is cleared. The lambda's
    // result is the launched Job.
    return { destination -> select(destination); viewModel.viewModelScope.launch { viewModel.loadingCoroutine() } }
}

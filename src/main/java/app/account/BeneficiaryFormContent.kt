/*
 * Builds a beneficiary form header, or hands that header to a bank card, depending on kind. Kind 0
 * opens a row holding an AccountUiUtils.badgeIcon, a 14 dp width and a weighted column with a
 * localized title and a localized note. beneficiaryId only picks the icon resource and whether the
 * title is "New beneficiary" or "Edit beneficiary". Any other kind builds a kind 0 instance with
 * the same beneficiaryId and passes it, through a1.j_2.d, to AccountUiUtils.bankCard. Both kinds
 * read p2 as the Composer and p3 as the changed flags, and ignore p1.
 */
package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * beneficiaryId is only compared with null: null means new, and any id, 0 included, means edit.
 * kind is only compared with 0, so every non-zero value takes the bank-card path.
 */
class BeneficiaryFormContent(
    val beneficiaryId: Long?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Each branch returns Unit on its own; the casts and the skip test are the same in both.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        if (kind == 0) {
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            // Mask 17 keeps bits 1 and 16. Only 16 alone allows skipping, and only when
            // composer.skipping is true.
            if (changed and 17 == 16 && composer.skipping) {
                // Skipping opens no node, so neither of the two endNode() calls below runs.
                composer.skipToGroupEnd()
            } else {
                val centerVertically = Alignment.CenterVertically
                val modifier = Modifier
                val rowPolicy = B0.Z_2.a(Arrangement.Start, centerVertically, composer, 48)
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = e1.a_2.c(composer, modifier)
                val nodeConstructor = D1.i.b
                composer.startReusableNode()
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
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    r.L_2.l(rowHash, composer, rowHash, setHash)
                }
                val setModifier = D1.i.c
                S0.b_2.u(setModifier, composer, rowModifier)
                val id = beneficiaryId
                // Example: beneficiaryId 42 picks 2131230830 and, below, "Edit beneficiary"; null
                // picks 2131230892 and "New beneficiary".
                val icon = if (id == null) 2131230892 else 2131230830
                AccountUiUtils.badgeIcon(
                    icon,
                    null,
                    CardColors.accentIcon,
                    0L,
                    0f,
                    0f,
                    composer,
                    384,
                    58,
                )
                B0.c_2.b(
                    composer,
                    modifier.width(14.dp),
                )
                if (!(1.0f > 0.0)) {
                    C0.a_2.a("invalid weight; must be greater than zero")
                }
                // The text column gets a weight of 1f with fill enabled instead of a fixed width,
                // so its size follows the space the row leaves after the badge and the 14 dp gap.
                val weightModifier = LayoutWeightElement(1.0f, true)
                val columnPolicy = B0.x_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = e1.a_2.c(composer, weightModifier)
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
                S0.b_2.u(setModifier, composer, columnModifier)
                // The title phrase is chosen before localization, so each of the two phrases is
                // localized as a whole.
                val title = MessageLocalizer.localize(
                    if (id == null) "New beneficiary" else "Edit beneficiary",
                    composer,
                )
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
                // The note is localized the same way and passed with CardColors.secondaryText; the
                // title and the note consume typography separately, as titleLarge and bodyMedium.
                P0.O1_2.b(
                    MessageLocalizer.localize(
                        "Payment details are encrypted in transit and validated by the server.",
                        composer,
                    ),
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
                // The first endNode() closes the text column and the second closes the row. Dropping
                // either unbalances the nesting.
                composer.endNode()
                composer.endNode()
            }
            return Unit
        } else {
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            // Same test as kind 0: changed 16 with skipping set skips, while 0, 1 or 17 always
            // recompose.
            if (changed and 17 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // A new kind 0 instance carrying the current beneficiaryId is built on every
                // composition that is not skipped, and is passed to a1.j_2.d with 1898921396 and
                // the composer.
                AccountUiUtils.bankCard(
                    null,
                    null,
                    null,
                    a1.j_2.d(
                        1898921396,
                        BeneficiaryFormContent(beneficiaryId, 0),
                        composer,
                    ),
                    composer,
                    3072,
                    7,
                )
            }
            return Unit
        }
    }
}

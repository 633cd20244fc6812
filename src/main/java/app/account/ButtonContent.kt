/*
 * Draws the content of a button row from an optional icon resource and a label. When icon is
 * non-null, it draws an 18 dp icon and then passes modifier.width(8.dp) to B0.c_2.b. It always
 * ends with the localized label, drawn through P0.O1_2.b with the same text arguments in both
 * branches. The two kind branches differ only in their group key and in the tint and flag values
 * given to the icon call.
 */
package app.account

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Button content: an optional leading icon followed by the localized [label]. */
class ButtonContent(val kind: Int, val icon: Int?, val label: String) : Function3<androidx.compose.foundation.layout.RowScope, Composer, Int, Unit> {
    override fun invoke(scope: androidx.compose.foundation.layout.RowScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Masking with 0x11 keeps bits 0 and 4, and a result of 16 means only bit 4 is
                // set. In that case, if composer.skipping is true, only composer.skipToGroupEnd() runs.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // This composer.startReplaceGroup is matched by composer.endReplaceGroup() after the optional icon,
                    // whether or not the icon is drawn.
                    composer.startReplaceGroup(-780892531)
                    // Copying the property into a local lets the null check smart-cast it to Int
                    // for ResourceIcon.
                    val icon = icon
                    // With a null icon, neither ResourceIcon nor the width call runs, so the label
                    // is the first thing drawn in the row.
                    if (icon != null) {
                        val iconModifier = modifier.size(18.dp)
                        AccountUiUtils.ResourceIcon(
                            icon,
                            null,
                            iconModifier,
                            AppColors.buttonIconColor,
                            composer,
                            3504,
                            0
                        )
                        B0.c_2.b(
                            composer,
                            modifier.width(8.dp)
                        )
                    }
                    composer.endReplaceGroup()
                    // The text drawn is the result of MessageLocalizer.localize for label, not
                    // label itself, and it is looked up again on each composition of this branch.
                    val text = MessageLocalizer.localize(label, composer)
                    // Z1.k_2(3) and an overflow value of 2 are fixed and identical in both
                    // branches, so a change to the label layout has to be made in both places.
                    val textAlign = Z1.k_2(3)
                    val overflow = 2
                    P0.O1_2.b(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        textAlign,
                        0L,
                        overflow,
                        false,
                        2,
                        0,
                        null,
                        composer,
                        0,
                        3120,
                        120318
                    )
                }
            }
            else -> {
                // Same skip test as the kind 0 branch, with the same meaning for the changed bits.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // This group key differs from the one in the kind 0 branch, so each branch
                    // keeps its own optional-icon group.
                    composer.startReplaceGroup(1746452076)
                    val iconRes = icon
                    if (iconRes != null) {
                        val iconModifier = modifier.size(18.dp)
                        // Here the tint is 0L and the flags are 432 and 8, whereas kind 0 tints
                        // with AppColors.buttonIconColor and passes 3504 and 0.
                        AccountUiUtils.ResourceIcon(
                            iconRes,
                            null,
                            iconModifier,
                            0L,
                            composer,
                            432,
                            8
                        )
                        B0.c_2.b(
                            composer,
                            modifier.width(8.dp)
                        )
                    }
                    composer.endReplaceGroup()
                    val text = MessageLocalizer.localize(label, composer)
                    val textAlign = Z1.k_2(3)
                    val overflow = 2
                    P0.O1_2.b(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        textAlign,
                        0L,
                        overflow,
                        false,
                        2,
                        0,
                        null,
                        composer,
                        0,
                        3120,
                        120318
                    )
                }
            }
        }
    }
}

/*
 * Composes a supporting-documents section in one of two forms chosen by kind. Kind 0 passes a
 * localized title and a localized hint to P0.O1_2.b, then shows a full-width "Choose files"
 * ActionButton. That button's click handler is a LaunchPickerAction over launcher, remembered in
 * the composer's slot table. Any other kind wraps a fresh kind-0 instance in
 * AccountUiUtils.BankCard, so the wrapper and its content share one class and one launcher. Both
 * forms must run during composition with the live composer, since each call reads or writes its
 * groups and slots.
 */
package app.account

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * kind 0 yields the section body and every other value the card wrapper; the wrapper always builds
 * its inner instance with kind 0, so nesting stops after one level.
 */
class DocumentsSectionContent(
    @JvmField val launcher: c.h_2<*, *>,
    @JvmField val kind: Int,
) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(
        scope: Any,
        composer: Composer,
        changed: Int,
    ) {
        when (kind) {
            0 -> {
                // The whole body is skipped only when the composer reports skipping and changed
                // masked with 0x11 equals exactly 16; in every other case the texts and the button
                // are emitted again.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    P0.O1_2.b(
                        MessageLocalizer.localize("Supporting documents", composer),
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
                        (composer.consume(P0.U1_2.a) as Typography).titleLarge,
                        composer,
                        0,
                        0,
                        65534,
                    )
                    P0.O1_2.b(
                        MessageLocalizer.localize("Optional \u00b7 PDF, JPG or PNG \u00b7 up to 10 files", composer),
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
                        null,
                        composer,
                        384,
                        0,
                        131066,
                    )
                    // This composer.startReplaceGroup call is matched by the composer.endReplaceGroup() after the handler
                    // lookup. Keep both around it.
                    composer.startReplaceGroup(5004770)
                    val pickerLauncher = launcher
                    val launcherChanged = composer.changed(pickerLauncher)
                    var handler = composer.rememberedValue()
                    // A new LaunchPickerAction is made only when composer.changed flags the launcher or
                    // the slot holds Composer.Empty. Otherwise the stored one is reused, so ActionButton
                    // sees the same handler instance across runs.
                    if (launcherChanged || handler === Composer.Empty) {
                        handler = LaunchPickerAction(pickerLauncher, 0)
                        composer.updateRememberedValue(handler)
                    }
                    // The slot holds Any, so this unchecked cast depends on this group only ever
                    // storing a LaunchPickerAction.
                    val onChooseFiles = handler as () -> Unit
                    composer.endReplaceGroup()
                    AccountUiUtils.ActionButton(
                        "Choose files",
                        onChooseFiles,
                        Modifier.fillMaxWidth(1.0f),
                        2131230889,
                        composer,
                        390,
                        0,
                    )
                }
            }

            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // BankCard gets null for its first three arguments and, as the fourth, the
                    // result of a1.j_2.d for key 1525643140 and a new kind-0 instance over the
                    // same launcher.
                    AccountUiUtils.BankCard(
                        null,
                        null,
                        null,
                        a1.j_2.d(1525643140, DocumentsSectionContent(launcher, 0), composer),
                        composer,
                        3072,
                        7,
                    )
                }
            }
        }
    }
}

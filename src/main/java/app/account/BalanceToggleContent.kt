/*
 * Draws one of two pieces of content, chosen by kind. Kind 0 gives a 46dp centred box holding a
 * 20dp white icon, and any other kind gives a text line asking to confirm enabling or disabling
 * biometrics. In both cases the choice of icon or text follows balanceVisible.
 */
package app.account

import S0.content
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class BalanceToggleContent(
    private val kind: Int,
    private val balanceVisible: Boolean,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.content {
        when (kind) {
                                0 -> Box(
                                    modifier = Modifier.size(46.dp),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    // The icon and its label text swap together: when the balance
                                    // is visible it offers to hide it, and when hidden it offers
                                    // to show it.
                                    AppIcon(
                                        // drawable resource ids
                                        if (balanceVisible) 2131230861 else 2131230862,
                                        if (balanceVisible) localize("Hide balance") else localize("Show balance"),
                                        Modifier.size(20.dp),
                                        Color.White,
                                    )
                                }
                                else -> Text(
                                    localize(if (balanceVisible) "Confirm enabling biometrics" else "Confirm disabling biometrics"),
                                )
                            }
    }
}

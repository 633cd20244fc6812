/*
 * Builds the body of an app-code prompt in one of two layouts, chosen by kind. Kind 0 shows a
 * masked text field whose input goes through DigitInputHandler, with a Boolean error flag. Any
 * other kind shows six progress dots, an optional error message and an on-screen keypad whose taps
 * go through CallbackAdapter. Both layouts read codeState for the digits entered so far and
 * errorState for the error, and the handlers receive both states so they can update them together.
 */
package app.account

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import S0.content

/**
 * The unchecked casts are needed because errorState has a star-projected type, while the handlers
 * take MutableState<Any?>.
 */
@Suppress("UNCHECKED_CAST")
internal class TransferCodeContent(
    private val codeState: MutableState<String>,
    // Holds a Boolean for kind 0 and a nullable error message for the other kind.
    private val errorState: MutableState<*>,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.content {
        when (kind) {
                    0 -> Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                        Text(localize("Enter your current 6-digit app code."), color = AppColors.textSecondary)
                        AppCodeField(
                            codeState.value,
                            remember { DigitInputHandler(codeState as MutableState<Any?>, errorState as MutableState<Any?>, 0) },
                            "6-digit app code",
                            visualTransformation = PasswordVisualTransformation(),
                        )
                        // In kind 0, errorState must hold a Boolean; a null or String value there
                        // would fail this cast.
                        if (errorState.value as Boolean) {
                            Text(localize("The current app code is incorrect."), color = AppColors.error, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                    else -> Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(14.dp)) {
                        Text(localize("Enter your 6-digit app code to authorise this transfer."), color = AppColors.textSecondary)
                        // One dot per digit; entered digits are drawn larger and highlighted.
                        Row(horizontalArrangement = Arrangement.spacedBy(11.dp)) {
                            // With codeState "123", indices 0 to 2 are drawn at 11dp in the
                            // primary colour and indices 3 to 5 at 10dp in the divider colour. A
                            // value longer than six characters still shows only six dots.
                            for (i in 0 until 6) {
                                Box(Modifier.size(if (i < codeState.value.length) 11.dp else 10.dp).background(if (i < codeState.value.length) AppColors.textPrimary else AppColors.divider, CircleShape))
                            }
                        }
                        // In the keypad layout, errorState holds null when there is no error, and
                        // any message is passed through localize before display.
                        val error = errorState.value as String?
                        if (error != null) {
                            Text(localize(error), color = AppColors.error, style = MaterialTheme.typography.bodySmall)
                        }
                        // Four rows of three keys; the bottom row's first entry is blank, so 0
                        // sits in the middle column under 8.
                        listOf(listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7", "8", "9"), listOf("", "0", "\u232b")).forEach { row: List<String> ->
                            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                                for (key in row) {
                                    // Each key is a 62dp tap target. The blank key is neither
                                    // clickable nor visible, since its text is transparent, but it
                                    // still takes up its slot so the row stays aligned.
                                    Box(
                                        modifier = Modifier
                                            .size(62.dp)
                                            .clickable(
                                                enabled = key.isNotBlank(),
                                                onClick = remember(key, codeState) { CallbackAdapter(key, codeState, errorState, 4) }::invoke,
                                            ),
                                        contentAlignment = Alignment.Center,
                                    ) {
                                        Text(key, color = if (key.isBlank()) Color.Transparent else AppColors.textPrimary, style = MaterialTheme.typography.titleLarge)
                                    }
                                }
                            }
                        }
                    }
                }
    }
}

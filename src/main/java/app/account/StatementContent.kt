/*
 * Builds the statement PDF section. A checkbox chooses between the whole history and an explicit
 * from/to range, and a button hands all three states to ViewStatementAction. The caller owns those
 * states, and they are written back through FilterInputCallback indexes 3, 4 and 5, so this
 * composable keeps no state of its own.
 */
package app.account

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Statement card: index 0 is the card body with the date-range controls, any other index wraps it in a BankCard.
internal class StatementContent(
    private val viewModel: AccountViewModel,
    private val showAllTime: MutableState<Boolean>,
    private val fromDate: MutableState<String>,
    private val toDate: MutableState<String>,
    private val index: Int,
) {
    @Composable
    operator fun invoke() {
        when (index) {
            0 -> {
                Text(
                    text = localize("Statement PDF"),
                    style = MaterialTheme.typography.titleLarge,
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    val allTime = showAllTime.value
                    // remember without keys keeps the first callback for the life of this
                    // composition. The cast only changes the static type of the Function1 so that
                    // Checkbox accepts it.
                    val onAllTimeChange = remember {
                        FilterInputCallback(showAllTime as MutableState<Any?>, 3)
                    } as (Boolean) -> Unit
                    Checkbox(allTime, onAllTimeChange)
                    Text(localize("All time"))
                }
                // The date fields leave composition while All time is ticked, but their states
                // keep the last typed text, so unticking shows it again.
                if (!showAllTime.value) {
                    val fromValue = fromDate.value
                    val onFromChange = remember {
                        FilterInputCallback(fromDate as MutableState<Any?>, 4)
                    } as (String) -> Unit
                    FormField(
                        fromValue,
                        onFromChange,
                        "From (YYYY-MM-DD)",
                    )
                    val toValue = toDate.value
                    val onToChange = remember {
                        FilterInputCallback(toDate as MutableState<Any?>, 5)
                    } as (String) -> Unit
                    FormField(
                        toValue,
                        onToChange,
                        "To (YYYY-MM-DD)",
                    )
                }
                // Keyed on viewModel only. The date and toggle states are passed as holders rather
                // than as their current values.
                val onViewStatement = remember(viewModel) {
                    ViewStatementAction(viewModel, showAllTime, fromDate, toDate)
                }
                ActionButton(
                    "View statement",
                    onViewStatement,
                    Modifier.fillMaxWidth(),
                    R.drawable.ic_statement,
                )
            }

            else -> BankCard { StatementContent(viewModel, showAllTime, fromDate, toDate, 0)() }
        }
    }
}

package app.lookup

import app.account.ConversionForm
import app.account.StateSetter

/** The conversion form as its account pickers and amount field name it (AccountSelectorItem, CardContent). */
typealias AmountViewModel = ConversionForm

val AmountViewModel.fromAccountId: Long get() = fromValue.value

val AmountViewModel.toAccountId: Long get() = toValue.value

/** The source account chosen (StateSetter 0). */
fun AmountViewModel.selectFromAccount(id: Long) {
    StateSetter(this, 0)(id)
}

/** The destination account chosen (StateSetter 1). */
fun AmountViewModel.selectToAccount(id: Long) {
    StateSetter(this, 1)(id)
}

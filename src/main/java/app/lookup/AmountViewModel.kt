package app.lookup

import app.account.ConversionForm

/** The conversion form as its account pickers and amount field name it (AccountSelectorItem, CardContent). */
typealias AmountViewModel = ConversionForm

val AmountViewModel.fromAccountId: Long get() = fromValue.value

val AmountViewModel.toAccountId: Long get() = toValue.value

fun AmountViewModel.selectFromAccount(id: Long) {
    fromValue.value = id
}

fun AmountViewModel.selectToAccount(id: Long) {
    toValue.value = id
}

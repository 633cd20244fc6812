/*
 * Writes a text input into the form: kind 0 sets currency, other kinds set monthlyActivity.
 */
package app.account

class FieldValueSetter(
    private val form: ConfigProvider,
    private val kind: Int
) : (String) -> Unit {
    override fun invoke(it: String) {
        when (kind) {
            0 -> form.currency.value = it
            else -> form.monthlyActivity.value = it
        }
    }
}

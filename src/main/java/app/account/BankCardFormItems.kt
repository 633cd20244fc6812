/*
 * Renders one section of an account form with Compose, chosen by switchId, as a three-argument
 * function whose second argument is the Composer and third the change flags. Free-text sections
 * copy the matching ConfigProvider field into a remembered MutableState once, then pass that state
 * and the form to a TextChangeHandler. Choice sections read the form field on every pass and pass
 * the form to AccountTypeSelectAction or FieldValueSetter. Case 2 nests this same class with
 * switchId 1, so the summary rows sit inside a BankCard. Each remembered handler is rebuilt when a
 * different ConfigProvider instance arrives.
 */
package app.account

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/**
 * switchId picks which form item renderItem draws. Every item reads from and writes to the same
 * ConfigProvider.
 */
class BankCardFormItems(val formState: ConfigProvider, val switchId: Int) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * The first argument is never read; renderItem uses only the Composer and the flags.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) = renderItem(p1, p2, p3)
    private fun renderItem(p1: Any?, p2: Any?, p3: Any?) {
        val form = formState
        val composer = p2 as Composer
        // Nothing to redraw when the inputs are unchanged and recomposition may be skipped
        if (((p3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Any switchId outside 0 to 8, negative ones included, falls to the else branch and draws
        // the tax residency field.
        when (switchId) {
            0 -> {
                composer.startReplaceGroup(1849434622)
                // Remembered slots are read by position, so this value must be read first in this
                // group. Moving rememberedValue calls between groups would hand one slot's object
                // to another reader.
                var rememberedNotes = composer.rememberedValue()
                val empty = Composer.Empty
                // Only the Composer.Empty marker triggers seeding, so the text is copied from
                // form.notes once. Later changes to form.notes are not pulled into this field
                // while the slot lives.
                if (rememberedNotes === empty) {
                    // The cast throws if form.notes holds null or a non-String value.
                    rememberedNotes = mutableStateOf((form.notes as State<Any?>).value as String)
                    composer.updateRememberedValue(rememberedNotes)
                }
                val notesValue = rememberedNotes as MutableState<Any?>
                composer.endReplaceGroup()
                val notesText = notesValue.value as String
                composer.startReplaceGroup(-1633490746)
                // changedInstance compares by identity, so a new ConfigProvider object rebuilds
                // the handler below even when its contents are equal.
                val formChanged = composer.changedInstance(form)
                var onNotesChangeHandler = composer.rememberedValue()
                if (formChanged || onNotesChangeHandler === empty) {
                    // The handler gets both the form and this local state. Index 0 is used here,
                    // and 1, 2 and 3 are used for intended use, source of funds and tax residency
                    // below.
                    onNotesChangeHandler = TextChangeHandler(form, notesValue, 0)
                    composer.updateRememberedValue(onNotesChangeHandler)
                }
                composer.endReplaceGroup()
                AccountUiUtils.FormTextField(notesText, onNotesChangeHandler as Function1<Any?, Unit>, "Notes (optional)", null, false, null, null, false, false, null, null, null, composer, 24960, 0, 4072);
            }
            1 -> {
                // Unlike the text fields, these rows read the form's values on every pass, so each
                // recomposition shows what the form holds at that time.
                val type = form.accountType()
                AccountUiUtils.SummaryRow("Type", AccountUiUtils.accountTypeLabel(type), composer, 6);
                val currencyVal = form.currency as State<Any?>
                AccountUiUtils.SummaryRow("Currency", currencyVal.value as String, composer, 6);
                val purposeVal = form.intendedUse as State<Any?>
                AccountUiUtils.SummaryRow("Intended use", purposeVal.value as String, composer, 6);
                val activityVal = form.monthlyActivity as State<Any?>
                AccountUiUtils.SummaryRow("Activity", activityVal.value as String, composer, 6);
                val sourceVal = form.sourceOfFunds as State<Any?>
                AccountUiUtils.SummaryRow("Source of funds", sourceVal.value as String, composer, 6);
                val taxVal = form.taxResidency as State<Any?>
                AccountUiUtils.SummaryRow("Tax residency", taxVal.value as String, composer, 6);
            }
            2 -> {
                // The fourth BankCard argument is built from a new BankCardFormItems with switchId
                // 1 over the same formState, which is the summary-row branch above.
                AccountUiUtils.BankCard(null, null, null, a1.j_2.d(1871057260, BankCardFormItems(formState, 1), composer), composer, 3072, 7)
            }
            3 -> {
                // accountType() is compared with the exact string "personal", so any other value,
                // such as "savings", leaves this option unselected.
                val isPersonal = form.accountType() == "personal"
                composer.startReplaceGroup(5004770)
                val formChanged = composer.changedInstance(form)
                var onSelectPersonal = composer.rememberedValue()
                if (formChanged || onSelectPersonal === Composer.Empty) {
                    // Index 0 is passed for the personal option; case 4 passes 1 for savings.
                    onSelectPersonal = AccountTypeSelectAction(form, 0)
                    composer.updateRememberedValue(onSelectPersonal)
                }
                composer.endReplaceGroup()
                AccountUiUtils.AccountTypeOption("Personal account", "Day-to-day banking", 2131230893, isPersonal, onSelectPersonal as Function0<Unit>, null, composer, 54);
            }
            4 -> {
                // The same exact-match rule as case 3, against "savings".
                val isSavings = form.accountType() == "savings"
                composer.startReplaceGroup(5004770)
                val formChanged = composer.changedInstance(form)
                var onSelectSavings = composer.rememberedValue()
                if (formChanged || onSelectSavings === Composer.Empty) {
                    onSelectSavings = AccountTypeSelectAction(form, 1)
                    composer.updateRememberedValue(onSelectSavings)
                }
                composer.endReplaceGroup()
                AccountUiUtils.AccountTypeOption("Savings account", "Separate savings balance", 2131230846, isSavings, onSelectSavings as Function0<Unit>, null, composer, 54);
            }
            5 -> {
                // The list is rebuilt on every pass, and its order is the order handed to the
                // dropdown.
                val currencyOptions = listOf("EUR", "GBP", "USD")
                val selectedCurrency = (form.currency as State<Any?>).value as String
                composer.startReplaceGroup(5004770)
                val formChanged = composer.changedInstance(form)
                var onCurrencySelect = composer.rememberedValue()
                if (formChanged || onCurrencySelect === Composer.Empty) {
                    // FieldValueSetter index 0 goes with the currency dropdown, and index 1 goes
                    // with monthly activity in case 7.
                    onCurrencySelect = FieldValueSetter(form, 0)
                    composer.updateRememberedValue(onCurrencySelect)
                }
                composer.endReplaceGroup()
                AccountUiUtils.DropdownField("Currency", currencyOptions, selectedCurrency, onCurrencySelect as Function1<Any?, Unit>, composer, 54);
            }
            6 -> {
                composer.startReplaceGroup(1849434622)
                var rememberedPurpose = composer.rememberedValue()
                val empty = Composer.Empty
                if (rememberedPurpose === empty) {
                    // Seeded once from intendedUse, like the notes field; later changes to the
                    // form field are not copied in.
                    rememberedPurpose = mutableStateOf((form.intendedUse as State<Any?>).value as String)
                    composer.updateRememberedValue(rememberedPurpose)
                }
                val purposeStateValue = rememberedPurpose as MutableState<Any?>
                composer.endReplaceGroup()
                val purposeText = purposeStateValue.value as String
                composer.startReplaceGroup(-1633490746)
                val formChanged = composer.changedInstance(form)
                var onPurposeChange = composer.rememberedValue()
                if (formChanged || onPurposeChange === empty) {
                    // Index 1 is passed to TextChangeHandler for intended use.
                    onPurposeChange = TextChangeHandler(form, purposeStateValue, 1)
                    composer.updateRememberedValue(onPurposeChange)
                }
                composer.endReplaceGroup()
                // The arguments match the notes field except the label and the two trailing
                // numeric flags.
                AccountUiUtils.FormTextField(purposeText, onPurposeChange as Function1<Any?, Unit>, "Intended use", null, false, null, null, false, false, null, null, null, composer, 384, 0, 4088);
            }
            7 -> {
                val activityOptions = listOf("Low (0–10 transfers)", "Medium (10–50 transfers)", "High (50+ transfers)")
                // Read fresh on every pass, like the other dropdown.
                val selectedActivity = (form.monthlyActivity as State<Any?>).value as String
                composer.startReplaceGroup(5004770)
                val formChanged = composer.changedInstance(form)
                var onActivitySelect = composer.rememberedValue()
                if (formChanged || onActivitySelect === Composer.Empty) {
                    onActivitySelect = FieldValueSetter(form, 1)
                    composer.updateRememberedValue(onActivitySelect)
                }
                composer.endReplaceGroup()
                AccountUiUtils.DropdownField(
                    "Monthly activity",
                    activityOptions,
                    selectedActivity,
                    onActivitySelect as Function1<Any?, Unit>,
                    composer,
                    54
                );
            }
            8 -> {
                composer.startReplaceGroup(1849434622)
                var rememberedSource = composer.rememberedValue()
                val empty = Composer.Empty
                if (rememberedSource === empty) {
                    // Seeded once from sourceOfFunds; the cast throws on null or a non-String
                    // value.
                    rememberedSource = mutableStateOf((form.sourceOfFunds as State<Any?>).value as String)
                    composer.updateRememberedValue(rememberedSource)
                }
                val sourceStateValue = rememberedSource as MutableState<Any?>
                composer.endReplaceGroup()
                val sourceText = sourceStateValue.value as String
                composer.startReplaceGroup(-1633490746)
                val formChanged = composer.changedInstance(form)
                var onSourceChange = composer.rememberedValue()
                if (formChanged || onSourceChange === empty) {
                    // Index 2 is passed to TextChangeHandler for source of funds.
                    onSourceChange = TextChangeHandler(form, sourceStateValue, 2)
                    composer.updateRememberedValue(onSourceChange)
                }
                composer.endReplaceGroup()
                AccountUiUtils.FormTextField(sourceText, onSourceChange as Function1<Any?, Unit>, "Source of funds", null, false, null, null, false, false, null, null, null, composer, 384, 0, 4088);
            }
            else -> {
                composer.startReplaceGroup(1849434622)
                var rememberedTax = composer.rememberedValue()
                val empty = Composer.Empty
                if (rememberedTax === empty) {
                    // Seeded once from taxResidency, in the same way as the other text fields.
                    rememberedTax = mutableStateOf((form.taxResidency as State<Any?>).value as String)
                    composer.updateRememberedValue(rememberedTax)
                }
                val taxStateValue = rememberedTax as MutableState<Any?>
                composer.endReplaceGroup()
                val taxText = taxStateValue.value as String
                composer.startReplaceGroup(-1633490746)
                val formChanged = composer.changedInstance(form)
                var onTaxChange = composer.rememberedValue()
                if (formChanged || onTaxChange === empty) {
                    // Index 3 is passed to TextChangeHandler for tax residency.
                    onTaxChange = TextChangeHandler(form, taxStateValue, 3)
                    composer.updateRememberedValue(onTaxChange)
                }
                composer.endReplaceGroup()
                AccountUiUtils.FormTextField(taxText, onTaxChange as Function1<Any?, Unit>, "Tax residency", null, false, null, null, false, false, null, null, null, composer, 384, 0, 4088);
            }
        }
    }
}

/*
 * Builds the lazy list of a beneficiary form from caller-owned MutableState fields, with each item
 * wrapping one form block. A content header, header card, two sections and a field selector always
 * come first. After that, "iban" adds two sections, while any other kind adds a name section, a
 * note for "wire", a second field selector, and bank and city sections. A spacer and the save
 * button always end the list.
 */
package app.account

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer

internal class PageListRenderer(
    private val viewModel: AccountViewModel,
    private val beneficiaryId: Long?,
    private val kindState: MutableState<String>,
    private val valueState: MutableState<String>,
    private val typeState: MutableState<String>,
    private val nameState: MutableState<String>,
    private val accountState: MutableState<String>,
    private val noteState: MutableState<String>,
    private val ibanState: MutableState<String>,
    private val bankState: MutableState<String>,
    private val cityState: MutableState<String>,
    private val recipientName: String,
    private val iban: String,
    private val isEnabled: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { AccountContentItems(viewModel, 18)(this, currentComposer, 0) }
        scope.item { HeaderCard(beneficiaryId, 1) }
        scope.item { FormSection(kindState, 11) }
        scope.item { FormSection(valueState, 12) }
        scope.item { IbanSwiftFieldContent(typeState, kindState, 1)(this, currentComposer, 0) }
        // The branch is chosen from kindState.value when the list content is built.
        val isIban = kindState.value == "iban"
        if (isIban) {
            scope.item { FormSection(nameState, 13) }
            scope.item { FormSection(accountState, 14) }
        } else {
            scope.item { FormSection(nameState, 15) }
            // Only the "wire" kind gets the note section; other non-iban kinds skip it.
            if (kindState.value == "wire") {
                scope.item { FormSection(noteState, 16) }
            }
            scope.item { IbanSwiftFieldContent(ibanState, kindState, 0)(this, currentComposer, 0) }
            scope.item { FormSection(bankState, 9) }
            scope.item { FormSection(cityState, 10) }
        }
        scope.item(content = ButtonTokens.ReviewTrackSpacer)
        // It is passed the state objects themselves, not their current values, plus the fixed
        // recipientName, iban and isEnabled captured at construction.
        scope.item { SaveButtonItem(beneficiaryId, viewModel, valueState, recipientName, nameState, kindState, iban, bankState, cityState, noteState, isEnabled)(this) }
    }
}

/** The beneficiary form's header card (BeneficiaryFormContent [kind] 1: the header row in a card). */
@Composable
private fun LazyItemScope.HeaderCard(beneficiaryId: Long?, kind: Int) { BeneficiaryFormContent(beneficiaryId, kind)(this, currentComposer, 0) }

/** One block of the beneficiary form: TransferFormItems [index] on [state]. */
@Composable
private fun LazyItemScope.FormSection(state: MutableState<String>, index: Int) { TransferFormItems(state, index)(this, currentComposer, 0) }

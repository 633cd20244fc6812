package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Loan & credit form: the items of the application's [step] (LoanApplyStep). Each section is a
 * LazyColumn item so the form scrolls.
 */
internal fun LazyListScope.loanForm(
    form: TransferFormState,
    step: Int,
    viewModel: AccountViewModel,
) {
    // Both product cards write the same "loanType" key, so picking one replaces the other and
    // at most one shows as selected.
    if (step == 1) item {
        AccountUiUtils.productCard(
            "Personal loan",
            "Fixed-term short-term credit",
            R.drawable.ic_expense,
            selected = form.loanType == "personal_loan",
            onClick = { form.onFieldChange("loanType", "personal_loan") },
        )
    }

    if (step == 6) item {
        AccountUiUtils.BankCard {
            Row(verticalAlignment = Alignment.Top) {
                androidx.compose.material3.Checkbox(
                    checked = form.agreed.value,
                    onCheckedChange = { form.onFieldChange("agreed", it) },
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = localized("I confirm that the information provided is true and accurate and I authorise an affordability assessment."),
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }

    if (step == 1) item {
        AccountUiUtils.productCard(
            "Credit line",
            "Revolving credit facility",
            R.drawable.ic_launcher_background,
            selected = form.loanType == "credit_line",
            onClick = { form.onFieldChange("loanType", "credit_line") },
        )
    }

    if (step == 1) item {
        // The requested amount is stored under the "purpose" key; the key passed to onFieldChange
        // must name the same form property that is read here.
        AccountUiUtils.amountField(form.purpose.value, { form.onFieldChange("purpose", it) }, "Requested amount")
    }

    if (step == 1) item {
        AccountUiUtils.dropdown("Term", listOf("1", "2"), form.term.value, { form.onFieldChange("term", it) })
    }

    if (step == 1) item {
        // The loan purpose is stored under "note", not "purpose", which already holds the
        // requested amount.
        AccountUiUtils.dropdown("Purpose", listOf("Short-term cash flow", "Urgent purchase", "Home improvement", "Education / training", "Settlement / consolidation", "Other"), form.note.value, { form.onFieldChange("note", it) })
    }

    if (step == 2) item {
        AccountUiUtils.textField(form.accountNumber, { form.onFieldChange("accountNumber", it) }, "Employer / business name")
    }

    if (step == 2) item {
        // Employer country and city share one row, split evenly.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The local copy is seeded from the form only when this item first composes. Every
            // keystroke also goes to the form, so when a scrolled-away item composes again it
            // starts from the latest text.
            var countryCode by remember { mutableStateOf(form.sortCode.value) }
            // Employer country is stored under "sortCode", and the city under "iban".
            AccountUiUtils.textField(countryCode, { countryCode = it; form.onFieldChange("sortCode", it) }, "Employer country (optional)", Modifier.weight(1f))
            var cityPh by remember { mutableStateOf(form.iban.value) }
            AccountUiUtils.textField(cityPh, { cityPh = it; form.onFieldChange("iban", it) }, "City (optional)", Modifier.weight(1f))
        }
    }

    if (step == 2) item {
        AccountUiUtils.dropdown("Employment status", listOf("employed", "self_employed", "director", "student", "retired", "unemployed", "other"), form.reference, { form.onFieldChange("reference", it) })
    }

    if (step == 2) item {
        AccountUiUtils.amountField(form.beneficiary, { form.onFieldChange("beneficiary", it) }, "Total net monthly income")
    }

    if (step == 2) item {
        AccountUiUtils.dropdown("Income currency", listOf("GBP", "EUR", "USD"), form.currencyCode, { form.onFieldChange("currencyCode", it) })
    }

    if (step == 2) item {
        // The same local-copy pattern is used here, but it is seeded from form.bankName directly
        // rather than from a .value.
        var bankName by remember { mutableStateOf(form.bankName) }
        AccountUiUtils.textField(bankName, { bankName = it; form.onFieldChange("bankName", it) }, "Main income source")
    }

    if (step == 2) item {
        AccountUiUtils.amountField(form.payeeName, { form.onFieldChange("payeeName", it) }, "Additional monthly income (optional)")
    }

    if (step == 2) item {
        AccountUiUtils.dropdown("Additional income currency", listOf("GBP", "EUR", "USD"), form.additionalCurrency.value, { form.onFieldChange("additionalCurrency", it) })
    }

    if (step == 2) item {
        var bankCode by remember { mutableStateOf(form.paymentRef) }
        AccountUiUtils.textField(bankCode, { bankCode = it; form.onFieldChange("paymentRef", it) }, "Additional income source")
    }

    if (step == 3) item {
        AccountUiUtils.amountField(form.memo, { form.onFieldChange("memo", it) }, "Regular monthly living costs")
    }

    if (step == 3) item {
        // Existing credit, real estate, vehicles and other assets are stored under "extraRef",
        // "extraNote", "extraTag" and "extraLabel". These fields accept multiple lines.
        var creditLiab by remember { mutableStateOf(form.extraRef.value) }
        AccountUiUtils.textField(creditLiab, { creditLiab = it; form.onFieldChange("extraRef", it) }, "Existing credit / liabilities (optional)", singleLine = false)
    }

    if (step == 4) item {
        var realEstate by remember { mutableStateOf(form.extraNote.value) }
        AccountUiUtils.textField(realEstate, { realEstate = it; form.onFieldChange("extraNote", it) }, "Real estate (optional)", singleLine = false)
    }

    if (step == 4) item {
        var vehicles by remember { mutableStateOf(form.extraTag.value) }
        AccountUiUtils.textField(vehicles, { vehicles = it; form.onFieldChange("extraTag", it) }, "Vehicles / movable property (optional)", singleLine = false)
    }

    if (step == 4) item {
        var otherAssets by remember { mutableStateOf(form.extraLabel.value) }
        AccountUiUtils.textField(otherAssets, { otherAssets = it; form.onFieldChange("extraLabel", it) }, "Other assets (optional)", singleLine = false)
    }

    if (step == 1) item {
        with(ApplicationSummaryContent(step, form, viewModel.accountsState.value)) { PayoutItem() }
    }

    if (step == 1) item {
        // Checking the agreement box does not gate this button; the view model checks the step.
        Button(onClick = { viewModel.continueInlineLoan() }) {
            Text("Continue to Financial Health Checker")
        }
    }
}

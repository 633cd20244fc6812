package app.account

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
    form: LoanApplicationForm,
    step: Int,
    viewModel: AccountViewModel,
) {
    if (step == 1) item { LoanFormItems(form, 12) }
    if (step == 6) item { LoanFormItems(form, 15) }
    if (step == 1) item { LoanFormItems(form, 16) }
    if (step == 1) item { LoanFormItems(form, 17) }
    if (step == 1) item { LoanFormItems(form, 18) }
    if (step == 1) item { LoanFormItems(form, 19) }
    if (step == 2) item { LoanFormItems(form, 0) }
    if (step == 2) item { LoanFormItems(form, 20) }
    if (step == 2) item { LoanFormItems(form, 1) }
    if (step == 2) item { LoanFormItems(form, 2) }
    if (step == 2) item { LoanFormItems(form, 3) }
    if (step == 2) item { LoanFormItems(form, 4) }
    if (step == 2) item { LoanFormItems(form, 5) }
    if (step == 2) item { LoanFormItems(form, 6) }
    if (step == 3) item { LoanFormItems(form, 7) }
    if (step == 3) item { LoanFormItems(form, 8) }
    if (step == 4) item { LoanFormItems(form, 9) }
    if (step == 4) item { LoanFormItems(form, 10) }
    if (step == 4) item { LoanFormItems(form, 11) }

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

/**
 * One field of the loan application's [form] ([kind]): 12 and 16 the products, 17 to 19 the amount,
 * term and loan purpose (step 1); 20 the employment status, 0 to 6 the employer's place
 * and the income (step 2); 7 and 8 the living costs (step 3); 9 to 11 the assets (step 4); 15 the
 * declaration (step 6); 13 (any other) the removal of the documents picked (step 5).
 */
@Composable
fun LoanFormItems(form: LoanApplicationForm, kind: Int) = when (kind) {
    0 -> {
        // Employer country and city share one row, split evenly.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The local copy is seeded from the form only when this item first composes. Every
            // keystroke also goes to the form, so when a scrolled-away item composes again it
            // starts from the latest text.
            val countryCode = remember { mutableStateOf(form.employerCountry.value) }
            AccountUiUtils.textField(countryCode.value, FormFieldUpdater(form, countryCode, 1), "Employer country (optional)", Modifier.weight(1f))
            val cityPh = remember { mutableStateOf(form.employerCity.value) }
            AccountUiUtils.textField(cityPh.value, FormFieldUpdater(form, cityPh, 2), "City (optional)", Modifier.weight(1f))
        }
    }
    1 -> {
        AccountUiUtils.amountField(form.netMonthlyIncome, FormInputHandler(form, 2), "Total net monthly income")
    }
    2 -> {
        AccountUiUtils.dropdown("Income currency", listOf("GBP", "EUR", "USD"), form.primaryIncomeCurrency, FormInputHandler(form, 8))
    }
    3 -> {
        // The same local-copy pattern is used here, but it is seeded from form.primaryIncomeSource directly
        // rather than from a .value.
        val bankName = remember { mutableStateOf(form.primaryIncomeSource) }
        AccountUiUtils.textField(bankName.value, FormFieldUpdater(form, bankName, 3), "Main income source")
    }
    4 -> {
        AccountUiUtils.amountField(form.secondaryIncomeAmount, FormInputHandler(form, 5), "Additional monthly income (optional)")
    }
    5 -> {
        AccountUiUtils.dropdown("Additional income currency", listOf("GBP", "EUR", "USD"), form.secondaryCurrency.value, FormInputHandler(form, 10))
    }
    6 -> {
        val bankCode = remember { mutableStateOf(form.secondaryIncomeSource) }
        AccountUiUtils.textField(bankCode.value, FormFieldUpdater(form, bankCode, 4), "Additional income source")
    }
    7 -> {
        AccountUiUtils.amountField(form.monthlyExpenses, FormInputHandler(form, 11), "Regular monthly living costs")
    }
    8 -> {
        // Existing credit, real estate, vehicles and other assets accept multiple lines.
        val creditLiab = remember { mutableStateOf(form.liabilities.value) }
        AccountUiUtils.textField(creditLiab.value, FormFieldUpdater(form, creditLiab, 5), "Existing credit / liabilities (optional)", singleLine = false)
    }
    9 -> {
        val realEstate = remember { mutableStateOf(form.realEstate.value) }
        AccountUiUtils.textField(realEstate.value, FormFieldUpdater(form, realEstate, 6), "Real estate (optional)", singleLine = false)
    }
    10 -> {
        val vehicles = remember { mutableStateOf(form.vehicles.value) }
        AccountUiUtils.textField(vehicles.value, FormFieldUpdater(form, vehicles, 7), "Vehicles / movable property (optional)", singleLine = false)
    }
    11 -> {
        val otherAssets = remember { mutableStateOf(form.otherAssets.value) }
        AccountUiUtils.textField(otherAssets.value, FormFieldUpdater(form, otherAssets, 8), "Other assets (optional)", singleLine = false)
    }
    12 -> {
        // Both product cards write the same "loanType" key, so picking one replaces the other and
        // at most one shows as selected.
        AccountUiUtils.productCard(
            "Personal loan",
            "Fixed-term short-term credit",
            R.drawable.ic_expense,
            selected = form.loanType == "personal_loan",
            onClick = ResetLoanTypeAction(form, 0),
        )
    }
    15 -> {
        AccountUiUtils.BankCard {
            Row(verticalAlignment = Alignment.Top) {
                androidx.compose.material3.Checkbox(
                    checked = form.agreed.value,
                    onCheckedChange = FormInputHandler(form, 6),
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = localize("I confirm that the information provided is true and accurate and I authorise an affordability assessment."),
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
    16 -> {
        AccountUiUtils.productCard(
            "Credit line",
            "Revolving credit facility",
            R.drawable.ic_launcher_background,
            selected = form.loanType == "credit_line",
            onClick = ResetLoanTypeAction(form, 1),
        )
    }
    17 -> {
        AccountUiUtils.amountField(form.requestedAmount.value, FormInputHandler(form, 3), "Requested amount")
    }
    18 -> {
        AccountUiUtils.dropdown("Term", listOf("1", "2"), form.term.value, FormInputHandler(form, 7))
    }
    19 -> {
        AccountUiUtils.dropdown("Purpose", listOf("Short-term cash flow", "Urgent purchase", "Home improvement", "Education / training", "Settlement / consolidation", "Other"), form.loanPurpose.value, FormInputHandler(form, 4))
    }
    20 -> {
        AccountUiUtils.dropdown("Employment status", listOf("employed", "self_employed", "director", "student", "retired", "unemployed", "other"), form.employmentStatus, FormInputHandler(form, 1))
    }
    else -> {
        // The documents picked can be removed together, to pick again.
        SecondaryButton(localize("Remove documents"), ResetLoanTypeAction(form, 2)::invoke, Modifier.fillMaxWidth())
    }
}

/** A document picked for the application ([index] in the list of [form]'s documents): its file's name. */
@Composable
fun UploadItemRow(@Suppress("UNUSED_PARAMETER") index: Int, uri: Uri, @Suppress("UNUSED_PARAMETER") form: LoanApplicationForm) =
    BankCard { Text(uri.lastPathSegment.orEmpty().substringAfterLast('/')) }

/** The Continue of the application's assets step ([kind] 28, to the documents) or of its documents step (29, to the review). */
@Composable
fun AccountActionItems(viewModel: AccountViewModel, kind: Int) =
    PrimaryButton(localize("Continue"), remember(viewModel) { ViewModelActions(viewModel, if (kind == 28) 3 else 4) }, Modifier.fillMaxWidth(), !viewModel.isBusy)

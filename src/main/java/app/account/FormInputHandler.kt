package app.account

import android.net.Uri

/**
 * switchId picks which LoanApplicationForm field receives the value (LoanApplicationForm says what each
 * holds). Any id not listed, including negative ones, writes the monthly living costs.
 */
class FormInputHandler(val viewModel: LoanApplicationForm, val switchId: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (switchId) {
            0 -> {
                val uris = p1 as List<Uri>
                // The list is replaced, not appended to. Passing 14 URIs keeps the first 10, and
                // an empty list clears it.
                viewModel.documents.clear();
                viewModel.documents.addAll(uris.take(10));
            }
            // Each branch casts p1 first, so a value of the wrong type throws before any field
            // changes.
            1 -> {
                (p1 as String);
                viewModel.employmentStatusState.value = p1;
            }
            2 -> {
                (p1 as String);
                viewModel.netMonthlyIncomeState.value = p1;
            }
            3 -> {
                (p1 as String);
                viewModel.requestedAmount.value = p1;
            }
            4 -> {
                (p1 as String);
                viewModel.loanPurpose.value = p1;
            }
            5 -> {
                (p1 as String);
                viewModel.secondaryIncomeAmountState.value = p1;
            }
            6 -> {
                (p1 as Boolean);
                viewModel.agreed.value = p1;
            }
            7 -> {
                (p1 as String);
                viewModel.term.value = p1;
            }
            8 -> {
                (p1 as String);
                viewModel.primaryIncomeCurrencyState.value = p1;
            }
            9 -> {
                (p1 as Long);
                // A Long (the payout account's id) goes through setAmount rather than being assigned directly like the other
                // fields.
                viewModel.setPayoutAccountId(p1);
            }
            10 -> {
                (p1 as String);
                viewModel.secondaryCurrency.value = p1;
            }
            else -> {
                (p1 as String);
                viewModel.monthlyExpensesState.value = p1;
            }
        }
    }
}

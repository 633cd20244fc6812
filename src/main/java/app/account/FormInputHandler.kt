package app.account

import android.net.Uri

/**
 * switchId picks which LoanFormState field receives the value. Any id not listed, including
 * negative ones, writes address.
 */
class FormInputHandler(val viewModel: LoanFormState, val switchId: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (switchId) {
            0 -> {
                val uris = p1 as List<Uri>
                // The list is replaced, not appended to. Passing 14 URIs keeps the first 10, and
                // an empty list clears it.
                viewModel.documentUris.clear();
                viewModel.documentUris.addAll(uris.take(10));
            }
            // Each branch casts p1 first, so a value of the wrong type throws before any field
            // changes.
            1 -> {
                (p1 as String);
                viewModel.employer.value = p1;
            }
            2 -> {
                (p1 as String);
                viewModel.income.value = p1;
            }
            3 -> {
                (p1 as String);
                viewModel.loanAmount.value = p1;
            }
            4 -> {
                (p1 as String);
                viewModel.loanPurpose.value = p1;
            }
            5 -> {
                (p1 as String);
                viewModel.additionalInfo.value = p1;
            }
            6 -> {
                (p1 as Boolean);
                viewModel.consentGiven.value = p1;
            }
            7 -> {
                (p1 as String);
                viewModel.fullName.value = p1;
            }
            8 -> {
                (p1 as String);
                viewModel.email.value = p1;
            }
            9 -> {
                (p1 as Long);
                // A Long goes through setDate rather than being assigned directly like the other
                // fields.
                viewModel.setDate(p1);
            }
            10 -> {
                (p1 as String);
                viewModel.phone.value = p1;
            }
            else -> {
                (p1 as String);
                viewModel.address.value = p1;
            }
        }
    }
}

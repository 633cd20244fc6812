/*
 * Keeps every answer of the loan application in its own MutableState holder, plus a
 * SnapshotStateList of picked document Uris. Values are written in one of two ways: by name
 * through onFieldChange, which stores any object without checking its type, or by
 * setPayoutAccountId. They are read back through the typed getters, which cast. A value of the
 * wrong type written by name therefore fails only later, when a getter reads it. Some fields have
 * no getter here, and their holders are public, so callers read those holders directly.
 */
package app.account;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.MutableState;
import android.net.Uri;

/**
 * The loan application form: the product (loanType), the requested amount as typed, the term, the
 * loan's purpose, the payout account's id, the employment and income, the monthly living costs, the
 * liabilities and assets, the declaration (agreed) and the documents picked.
 *
 * Each field is its own state holder with a starting value. Getters cast the stored value, so
 * writing another type into a field makes its getter throw ClassCastException.
 */
public final class LoanApplicationForm {
    /**
     * Before any change, getLoanType returns "personal_loan", so a form that was never touched
     * still names a product.
     */
    public final MutableState<String> loanTypeState = S0.b_2.q("personal_loan");

    /**
     * requestedAmount, term and loanPurpose have no getters in this class, so their values are
     * read through the public holders themselves.
     */
    public final MutableState<String> requestedAmount = S0.b_2.q("");

    /**
     * term starts as the string "2", not a number.
     */
    public final MutableState<String> term = S0.b_2.q("2");

    public final MutableState<String> loanPurpose = S0.b_2.q("");

    /**
     * The payout account's id starts as a Long 0. getPayoutAccountId reads any Number as a long, and
     * setPayoutAccountId always stores a Long.
     */
    public final MutableState<Long> payoutAccountIdState = S0.b_2.q(0L);

    public final MutableState<String> employmentStatusState = S0.b_2.q("");

    public final MutableState<String> employerNameState = S0.b_2.q("");

    public final MutableState<String> employerCountry = S0.b_2.q("");

    public final MutableState<String> employerCity = S0.b_2.q("");

    public final MutableState<String> netMonthlyIncomeState = S0.b_2.q("");

    /**
     * primaryIncomeCurrencyState and secondaryCurrency are separate holders that both start at "GBP".
     * Changing one leaves the other as it was.
     */
    public final MutableState<String> primaryIncomeCurrencyState = S0.b_2.q("GBP");

    public final MutableState<String> primaryIncomeSourceState = S0.b_2.q("");

    public final MutableState<String> secondaryIncomeAmountState = S0.b_2.q("");

    public final MutableState<String> secondaryCurrency = S0.b_2.q("GBP");

    public final MutableState<String> secondaryIncomeSourceState = S0.b_2.q("");

    public final MutableState<String> monthlyExpensesState = S0.b_2.q("");

    public final MutableState<String> liabilities = S0.b_2.q("");

    public final MutableState<String> realEstate = S0.b_2.q("");

    public final MutableState<String> vehicles = S0.b_2.q("");

    public final MutableState<String> otherAssets = S0.b_2.q("");

    /**
     * agreed starts false and has no getter in this class.
     */
    public final MutableState<Boolean> agreed = S0.b_2.q(Boolean.FALSE);
    /**
     * onFieldChange has no case for the documents, and the field is final. Uris are therefore
     * added and removed only through the list's own methods.
     */
    public final SnapshotStateList<Uri> documents = new SnapshotStateList<>();

    public final String getEmployerName() {
        return (String) this.employerNameState.getValue();
    }

    public final String getEmploymentStatus() {
        return (String) this.employmentStatusState.getValue();
    }

    public final String getMonthlyExpenses() {
        return (String) this.monthlyExpensesState.getValue();
    }

    public final String getNetMonthlyIncome() {
        return (String) this.netMonthlyIncomeState.getValue();
    }

    /**
     * The cast is to Number rather than Long, so a value written by name as an Integer still reads
     * back. For example, onFieldChange("payoutAccountId", 5) makes this return 5L.
     */
    public final long getPayoutAccountId() {
        return ((Number) this.payoutAccountIdState.getValue()).longValue();
    }

    /**
     * Boxing to Long keeps the holder's type the same as its starting value, 0L.
     */
    public final void setPayoutAccountId(long j) {
        this.payoutAccountIdState.setValue(Long.valueOf(j));
    }

    public final String getPrimaryIncomeCurrency() {
        return (String) this.primaryIncomeCurrencyState.getValue();
    }

    public final String getPrimaryIncomeSource() {
        return (String) this.primaryIncomeSourceState.getValue();
    }

    public final String getLoanType() {
        return (String) this.loanTypeState.getValue();
    }

    public final String getSecondaryIncomeAmount() {
        return (String) this.secondaryIncomeAmountState.getValue();
    }

    public final String getSecondaryIncomeSource() {
        return (String) this.secondaryIncomeSourceState.getValue();
    }

    /** The form's items change a field by its name (LoanFormItems: onFieldChange("term", "12")). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void onFieldChange(String field, Object value) {
        // The holder is typed raw so that a single assignment can point at holders of String, Long
        // or Boolean. The value's type is checked only when a getter reads it.
        MutableState state;
        // The names match exactly and are case-sensitive, so "Term" or "loan_type" ends in the
        // default branch. A null field name throws NullPointerException, because Java's switch on
        // a String does so.
        switch (field) {
            case "loanType": state = loanTypeState; break;
            case "requestedAmount": state = requestedAmount; break;
            case "term": state = term; break;
            case "loanPurpose": state = loanPurpose; break;
            case "payoutAccountId": state = payoutAccountIdState; break;
            case "employmentStatus": state = employmentStatusState; break;
            case "employerName": state = employerNameState; break;
            case "employerCountry": state = employerCountry; break;
            case "employerCity": state = employerCity; break;
            case "netMonthlyIncome": state = netMonthlyIncomeState; break;
            case "primaryIncomeCurrency": state = primaryIncomeCurrencyState; break;
            case "primaryIncomeSource": state = primaryIncomeSourceState; break;
            case "secondaryIncomeAmount": state = secondaryIncomeAmountState; break;
            case "secondaryCurrency": state = secondaryCurrency; break;
            case "secondaryIncomeSource": state = secondaryIncomeSourceState; break;
            case "monthlyExpenses": state = monthlyExpensesState; break;
            case "liabilities": state = liabilities; break;
            case "realEstate": state = realEstate; break;
            case "vehicles": state = vehicles; break;
            case "otherAssets": state = otherAssets; break;
            // The value is stored as given, so "agreed" holds whatever object the caller passes.
            case "agreed": state = agreed; break;
            // Throwing here, before any holder is chosen, means an unknown name, including
            // "documents", leaves every field as it was.
            default: throw new IllegalArgumentException("The loan form has no field " + field);
        }
        // This is the only write, and it happens only after the switch has chosen a holder. For
        // example, onFieldChange("term", "12") replaces the starting "2" with "12".
        state.setValue(value);
    }
}

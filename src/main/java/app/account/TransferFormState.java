package app.account;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.MutableState;
import android.net.Uri;

/**
 * The loan application form. The fields' names aren't what they hold: loanType is the product,
 * purpose the requested amount as typed, note the loan's purpose, amount the payout account's id,
 * reference the employment status, accountNumber the employer's name, sortCode and iban the
 * employer's country and city, beneficiary the net monthly income in currencyCode, bankName its
 * source, payeeName, currency and paymentRef the additional income, its currency and source, memo
 * the monthly living costs, extraRef to extraLabel the liabilities, real estate, vehicles and
 * other assets, agreed the declaration and validator the documents picked (LoanScreens.kt gives the
 * same fields the names that the submission reads).
 *
 * Each field is its own state holder with a starting value. Getters cast the stored value, so
 * writing another type into a field makes its getter throw ClassCastException.
 */
public final class TransferFormState {
    public final MutableState<String> loanTypeState = S0.b_2.q("personal_loan");

    public final MutableState<String> purpose = S0.b_2.q("");

    /**
     * term starts as the string "2", not a number.
     */
    public final MutableState<String> term = S0.b_2.q("2");

    public final MutableState<String> note = S0.b_2.q("");

    /**
     * amount starts as a Long 0. getAmount reads any Number as a long, and setAmount always stores
     * a Long.
     */
    public final MutableState<Long> amountState = S0.b_2.q(0L);

    public final MutableState<String> referenceState = S0.b_2.q("");

    public final MutableState<String> accountNumberState = S0.b_2.q("");

    public final MutableState<String> sortCode = S0.b_2.q("");

    public final MutableState<String> iban = S0.b_2.q("");

    public final MutableState<String> beneficiaryState = S0.b_2.q("");

    /**
     * currencyCode and currency are separate holders that both start at "GBP". Changing one leaves
     * the other as it was.
     */
    public final MutableState<String> currencyCodeState = S0.b_2.q("GBP");

    public final MutableState<String> bankNameState = S0.b_2.q("");

    public final MutableState<String> payeeNameState = S0.b_2.q("");

    public final MutableState<String> currency = S0.b_2.q("GBP");

    public final MutableState<String> paymentRefState = S0.b_2.q("");

    public final MutableState<String> memoState = S0.b_2.q("");

    public final MutableState<String> extraRef = S0.b_2.q("");

    public final MutableState<String> extraNote = S0.b_2.q("");

    public final MutableState<String> extraTag = S0.b_2.q("");

    public final MutableState<String> extraLabel = S0.b_2.q("");

    /**
     * agreed starts false and has no getter in this class.
     */
    public final MutableState<Boolean> agreed = S0.b_2.q(Boolean.FALSE);
    public final SnapshotStateList<Uri> validator = new SnapshotStateList<>();

    public final String getAccountNumber() {
        return (String) this.accountNumberState.getValue();
    }

    public final String getReference() {
        return (String) this.referenceState.getValue();
    }

    public final String getMemo() {
        return (String) this.memoState.getValue();
    }

    public final String getBeneficiary() {
        return (String) this.beneficiaryState.getValue();
    }

    public final long getAmount() {
        return ((Number) this.amountState.getValue()).longValue();
    }

    public final void setAmount(long j) {
        this.amountState.setValue(Long.valueOf(j));
    }

    public final String getCurrencyCode() {
        return (String) this.currencyCodeState.getValue();
    }

    public final String getBankName() {
        return (String) this.bankNameState.getValue();
    }

    public final String getLoanType() {
        return (String) this.loanTypeState.getValue();
    }

    public final String getPayeeName() {
        return (String) this.payeeNameState.getValue();
    }

    public final String getPaymentRef() {
        return (String) this.paymentRefState.getValue();
    }

    /** The form's items change a field by its name (LoanFormItems: onFieldChange("term", "12")). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void onFieldChange(String field, Object value) {
        MutableState state;
        switch (field) {
            case "loanType": state = loanTypeState; break;
            case "purpose": state = purpose; break;
            case "term": state = term; break;
            case "note": state = note; break;
            case "amount": state = amountState; break;
            case "reference": state = referenceState; break;
            case "accountNumber": state = accountNumberState; break;
            case "sortCode": state = sortCode; break;
            case "iban": state = iban; break;
            case "beneficiary": state = beneficiaryState; break;
            case "currencyCode": state = currencyCodeState; break;
            case "bankName": state = bankNameState; break;
            case "payeeName": state = payeeNameState; break;
            case "additionalCurrency": state = currency; break;
            case "paymentRef": state = paymentRefState; break;
            case "memo": state = memoState; break;
            case "extraRef": state = extraRef; break;
            case "extraNote": state = extraNote; break;
            case "extraTag": state = extraTag; break;
            case "extraLabel": state = extraLabel; break;
            case "agreed": state = agreed; break;
            default: throw new IllegalArgumentException("The loan form has no field " + field);
        }
        state.setValue(value);
    }
}

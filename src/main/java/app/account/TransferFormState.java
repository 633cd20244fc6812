package app.account;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.MutableState;

/**
 * Each field is its own state holder with a starting value. Getters cast the stored value, so
 * writing another type into a field makes its getter throw ClassCastException.
 */
public final class TransferFormState {
    public final MutableState loanType = S0.b_2.q("personal_loan");

    public final MutableState purpose = S0.b_2.q("");

    /**
     * term starts as the string "2", not a number.
     */
    public final MutableState term = S0.b_2.q("2");

    public final MutableState note = S0.b_2.q("");

    /**
     * amount starts as a Long 0. getAmount reads any Number as a long, and setAmount always stores
     * a Long.
     */
    public final MutableState amount = S0.b_2.q(0L);

    public final MutableState reference = S0.b_2.q("");

    public final MutableState accountNumber = S0.b_2.q("");

    public final MutableState sortCode = S0.b_2.q("");

    public final MutableState iban = S0.b_2.q("");

    public final MutableState beneficiary = S0.b_2.q("");

    /**
     * currencyCode and currency are separate holders that both start at "GBP". Changing one leaves
     * the other as it was.
     */
    public final MutableState currencyCode = S0.b_2.q("GBP");

    public final MutableState bankName = S0.b_2.q("");

    public final MutableState payeeName = S0.b_2.q("");

    public final MutableState currency = S0.b_2.q("GBP");

    public final MutableState paymentRef = S0.b_2.q("");

    public final MutableState memo = S0.b_2.q("");

    public final MutableState extraRef = S0.b_2.q("");

    public final MutableState extraNote = S0.b_2.q("");

    public final MutableState extraTag = S0.b_2.q("");

    public final MutableState extraLabel = S0.b_2.q("");

    /**
     * agreed starts false and has no getter in this class.
     */
    public final MutableState agreed = S0.b_2.q(Boolean.FALSE);
    public final SnapshotStateList validator = new SnapshotStateList();

    public final String getAccountNumber() {
        return (String) this.accountNumber.getValue();
    }

    public final String getReference() {
        return (String) this.reference.getValue();
    }

    public final String getMemo() {
        return (String) this.memo.getValue();
    }

    public final String getBeneficiary() {
        return (String) this.beneficiary.getValue();
    }

    public final long getAmount() {
        return ((Number) this.amount.getValue()).longValue();
    }

    public final void setAmount(long j) {
        this.amount.setValue(Long.valueOf(j));
    }

    public final String getCurrencyCode() {
        return (String) this.currencyCode.getValue();
    }

    public final String getBankName() {
        return (String) this.bankName.getValue();
    }

    public final String getLoanType() {
        return (String) this.loanType.getValue();
    }

    public final String getPayeeName() {
        return (String) this.payeeName.getValue();
    }

    public final String getPaymentRef() {
        return (String) this.paymentRef.getValue();
    }
}

package app.account;

import androidx.compose.runtime.MutableState;

/**
 * Variant 0 stores "personal", and every other variant stores "savings".
 */
public final class AccountTypeSelectAction implements R4.a_2 {
    public final int variant;
    public final ConfigProvider accountTypeState;

    public AccountTypeSelectAction(ConfigProvider configProvider, int variant) {
        this.variant = variant;
        this.accountTypeState = configProvider;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                ((MutableState) this.accountTypeState.first).setValue("personal");
                return D4.r_2.a;
            default:
                ((MutableState) this.accountTypeState.first).setValue("savings");
                return D4.r_2.a;
        }
    }
}

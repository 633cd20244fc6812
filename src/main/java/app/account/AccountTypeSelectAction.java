/*
 * Click handler that stores a fixed account type in the Compose state held in the ConfigProvider's
 * first field. Variant 0 writes "personal" and any other variant writes "savings", and code
 * reading that state then gets the new value.
 */
package app.account;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AccountTypeSelectAction implements Function0<Object> {
    public final int variant;
    public final ConfigProvider accountTypeState;

    public AccountTypeSelectAction(ConfigProvider configProvider, int variant) {
        this.variant = variant;
        this.accountTypeState = configProvider;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((MutableState) this.accountTypeState.first).setValue("personal");
                return Unit.INSTANCE;
            default:
                ((MutableState) this.accountTypeState.first).setValue("savings");
                return Unit.INSTANCE;
        }
    }
}

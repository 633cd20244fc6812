/*
 * Reads one value from the given SharedPreferences and passes it to S0.b_2.q: kind 0 gives the
 * balance_visible boolean, and any other kind gives the total_currency string.
 */
package app.account;

import android.content.SharedPreferences;
import kotlin.jvm.functions.Function0;

public final class PreferenceReader implements Function0<Object> {

    /**
     * The stored preferences file delivered by the caller.
     */
    public final SharedPreferences preferences;

    /**
     * Selects which preference value to read.
     */
    public final int kind;

    public PreferenceReader(SharedPreferences preferences, int kind) {
        this.kind = kind;
        this.preferences = preferences;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // A missing key reads as true.
                return S0.b_2.q(Boolean.valueOf(preferences.getBoolean("balance_visible", true)));
            default:
                // A missing key reads as GBP, and a null result becomes an empty string.
                String currency = preferences.getString("total_currency", "GBP");
                return S0.b_2.q(currency == null ? "" : currency);
        }
    }
}

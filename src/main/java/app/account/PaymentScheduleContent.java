/*
 * Composable content that forwards a payment schedule's stored text, list, two long values and
 * click handler to renderPaymentSchedule.
 */
package app.account;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import java.util.List;

public final class PaymentScheduleContent implements Function2 {
    public final String icon;
    public final List label;
    public final long value;
    public final Function1 onClick;
    public final long marker;
    /**
     * Forwarded as the renderer's final argument, separate from the changed flags.
     */
    public final int contentFlags;

    public PaymentScheduleContent(String str4, List list5, long j6, Function1 composableFunction17, long j8, int i11, int i10) {
        super();
        this.icon = str4;
        this.label = list5;
        this.value = j6;
        this.onClick = composableFunction17;
        this.marker = j8;
        this.contentFlags = i10;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int i3;
        final int i4 = 7;
        // The changed flags always come from the constant 7 rather than from any field, and the
        // second invoke argument is ignored.
        i3 = RecomposeScopeImplKt.updateChangedFlags(i4);
        AccountUiUtils.renderPaymentSchedule(
                this.icon,
                this.label,
                this.value,
                this.onClick,
                this.marker,
                (Composer)arg1,
                i3,
                this.contentFlags);
        return Unit.INSTANCE;
    }
}

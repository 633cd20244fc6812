/*
 * Sends a composable redraw to one of thirteen composable functions, chosen by kind. It passes the
 * stored first and second values and the Composer that arrives as the first invoke argument. Most
 * targets are in AmountFormatter, while kind 10 goes to KycFormScreens.infoCard and kind 11 to
 * SupportUiKt.RequestCardItem. Each branch derives its changed flags from a fixed constant through
 * RecomposeScopeImplKt.updateChangedFlags rather than from the incoming second argument, then
 * returns Unit.INSTANCE. All fields are final, so every invoke on one instance passes the same
 * argument references.
 */
package app.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import android.net.Uri;
import kotlin.jvm.functions.Function2;

public final class ComposableRouter implements Function2<Object, Object, Object> {
    /**
     * first and second are typed Object and only cast inside invoke, so a value of the wrong type
     * for its kind fails with ClassCastException when the lambda runs, not when it is built.
     */
    public final Object first;
    /**
     * kind selects the target: 0 to 11 each have a branch, and any other value reaches
     * SectionLabel in the default branch.
     */
    public final int kind;
    public final Object second;

    public ComposableRouter(int i, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // changed holds kind only to drive the switch. Each branch overwrites it with updateChangedFlags of
        // a constant before making its call.
        int changed = this.kind;
        // p0 must be a Composer and p1 an Integer, since both are cast before the switch; a null
        // p1 throws on unboxing.
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        switch (changed) {
            case 0:
                // Flags come from a per-branch constant (49 here, 1 for most branches, 7 for kinds
                // 3 and 9, 55 for kind 10), and each is passed through updateChangedFlags before
                // the call.
                changed = RecomposeScopeImplKt.updateChangedFlags(49);
                AmountFormatter.ConversionCard((String) this.first, (Function1) this.second, composer, changed);
                return Unit.INSTANCE;
            case 1:
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.NotificationRow((BankNotification) this.first, (Function0) this.second, composer, changed);
                return Unit.INSTANCE;
            case 2:
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.ConversationHeader((AccountViewModel) this.first, (Long) this.second, composer, changed);
                return Unit.INSTANCE;
            case 3:
                changed = RecomposeScopeImplKt.updateChangedFlags(7);
                AmountFormatter.InfoRow((String) this.first, (String) this.second, composer, changed);
                return Unit.INSTANCE;
            case 4:
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.LoanActions((AccountViewModel) this.first, (Function0) this.second, composer, changed);
                return Unit.INSTANCE;
            case 5:
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.LivenessOverlay((LivenessUiState) this.first, (androidx.compose.ui.Modifier) this.second, composer, changed);
                return Unit.INSTANCE;
            case 6:
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.ConfirmDialog((Function0) this.first, (Function0) this.second, composer, changed);
                return Unit.INSTANCE;
            case 7:
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.CaptureResultView((LivenessCaptureResult) this.first, (Function1) this.second, composer, changed);
                return Unit.INSTANCE;
            case 8:
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.ImagePreview((Uri) this.first, (Function1) this.second, composer, changed);
                return Unit.INSTANCE;
            case 9:
                changed = RecomposeScopeImplKt.updateChangedFlags(7);
                AmountFormatter.ChoiceDialog((Function0) this.first, (Function1) this.second, composer, changed);
                return Unit.INSTANCE;
            case 10:
                changed = RecomposeScopeImplKt.updateChangedFlags(55);
                // Kind 10 is the only branch that calls into KycFormScreens, and here second must
                // be an a1.d_2 instance.
                KycFormScreens.infoCard((String) this.first, (a1.d_2) this.second, composer, changed);
                return Unit.INSTANCE;
            case 11:
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                SupportUiKt.RequestCardItem((SupportTicket) this.first, (Function0) this.second, composer, changed);
                return Unit.INSTANCE;
            default:
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.SectionLabel((String) this.first, (androidx.compose.ui.Modifier) this.second, composer, changed);
                return Unit.INSTANCE;
        }
    }
}

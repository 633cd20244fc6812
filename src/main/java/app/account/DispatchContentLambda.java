/*
 * Content lambda that calls one of several screen composables again with the owner object and int
 * argument it was built with. The variant picks the target: 0 and 4 draw AccountScreen, 1 draws
 * AccountDetailsScreen, 2 and 3 draw AccountOverviewScreen, 5 draws the KYC step subtitle, 6 draws
 * IconHeader, and any other value draws PdfPageView. The owner is cast to fit the target, so it
 * must be an AccountViewModel for variants 0 to 6 and a PdfRendererHolder otherwise, or invoke
 * throws ClassCastException.
 */
package app.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchContentLambda implements Function2<Object, Object, Object> {
    public final int variant;
    /**
     * Held as Object so one class can serve both owner types. Its runtime type must match what the
     * variant's branch casts it to.
     */
    public final Object owner;
    /**
     * Passed unchanged as the second argument to whichever composable the variant selects.
     */
    public final int argument;

    /**
     * The changed argument is not stored. Every branch passes its own fixed value through updateChangedFlags
     * instead.
     */
    public DispatchContentLambda(Object owner, int argument, int changed, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0:
                final Composer $composer = (Composer) p0;
                ((Number) p1).intValue();
                AmountFormatter.AccountScreen((AccountViewModel) this.owner, this.argument, $composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                final Composer $composer2 = (Composer) p0;
                ((Number) p1).intValue();
                AmountFormatter.AccountDetailsScreen((AccountViewModel) this.owner, this.argument, $composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                final Composer $composer3 = (Composer) p0;
                ((Number) p1).intValue();
                AmountFormatter.AccountOverviewScreen((AccountViewModel) this.owner, this.argument, $composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                final Composer $composer4 = (Composer) p0;
                ((Number) p1).intValue();
                AmountFormatter.AccountOverviewScreen((AccountViewModel) this.owner, this.argument, $composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                final Composer $composer5 = (Composer) p0;
                ((Number) p1).intValue();
                AmountFormatter.AccountScreen((AccountViewModel) this.owner, this.argument, $composer5, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                final Composer $composer6 = (Composer) p0;
                ((Number) p1).intValue();
                final int $dirty = RecomposeScopeImplKt.updateChangedFlags(1);
                KycFormScreens.stepSubtitle((AccountViewModel) this.owner, this.argument, $composer6, $dirty);
                return Unit.INSTANCE;
            case 6:
                final Composer $composer7 = (Composer) p0;
                ((Number) p1).intValue();
                // This branch alone passes 49 rather than 1 as the mask.
                final int $dirty2 = RecomposeScopeImplKt.updateChangedFlags(49);
                SupportUiKt.IconHeader((AccountViewModel) this.owner, this.argument, $composer7, $dirty2);
                return Unit.INSTANCE;
            // Reached for variant 7 or any other unmatched value, including negative ones.
            default:
                final Composer composer = (Composer) p0;
                ((Number) p1).intValue();
                final int $dirty3 = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.PdfPageView((PdfRendererHolder) this.owner, this.argument, composer, $dirty3);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Replays one of two AccountUiUtils bodies as a function of a composer and a changed value,
 * passing the same stored AccountViewModel and AppUpdateInfo each time.
 */
package app.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChainedFunction implements Function2<Object, Object, Object> {
    public final int kind;
    public final AccountViewModel source;
    public final AppUpdateInfo viewModel;

    /**
     * The changed argument is dropped; only kind and the two models are kept.
     */
    public ChainedFunction(AccountViewModel accountViewModel, AppUpdateInfo updateInfo2, int changed, int kind) {
        this.kind = kind;
        this.source = accountViewModel;
        this.viewModel = updateInfo2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int variant = this.kind;
        // Kind 0 renders ForceUpdateBody and any other kind renders UpdateBannerBody, both from
        // the same view model pair.
        switch (variant) {
            case 0:
                // The incoming changed value is ignored, since the flags always come from
                // updateChangedFlags(1); the composer argument must be a Composer or the cast
                // throws ClassCastException.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                AccountUiUtils.ForceUpdateBody(this.source, this.viewModel, (Composer) composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                AccountUiUtils.UpdateBannerBody(this.source, this.viewModel, (Composer) composer, flags2);
                return Unit.INSTANCE;
        }
    }
}

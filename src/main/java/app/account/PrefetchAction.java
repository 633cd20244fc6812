/*
 * Replays a request detail composable for a view model, conversation id and sidebar flag captured
 * at construction. Kind 0 draws RequestScreens.RequestDetailScreen and any other kind draws
 * RequestDetailSheet, with the same three arguments.
 */
package app.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PrefetchAction implements Function2 {
    public final int kind;
    public final AccountViewModel viewModel;
    public final long conversationId;
    public final boolean showSidebar;

    /**
     * changed is not kept; each branch starts its flags from 1, so the callee is forced to redraw.
     */
    public PrefetchAction(AccountViewModel viewModel, long conversationId, boolean showSidebar, int changed, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.conversationId = conversationId;
        this.showSidebar = showSidebar;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        // The Composer is the first invoke argument; both branches ignore the second.
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) value;
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    RequestScreens.RequestDetailScreen(viewModel, conversationId, showSidebar, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) value;
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    RequestScreens.RequestDetailSheet(viewModel, conversationId, showSidebar, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}

/*
 * Renders one of two AmountFormatter composables from a stored key, action and extra value. Kind 0
 * shows TextActionItem, and any other kind shows UriPreview. Both branches pass
 * updateChangedFlags(1) as the changed value.
 */
package app.account;

import android.net.Uri;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 expects a String key and an AccountViewModel extra. Any other kind expects a Uri key and a
 * modifier, so key and extra must match kind.
 */
public final class ResourceAction implements Function2<Object, Object, Object> {

    // Selects which composable invoke renders.
    public final int kind;
    public final Comparable key;
    public final Function0 onAction;
    public final Object extra;

    public ResourceAction(Comparable key, Function0 onAction, Object extra, int flags, int kind) {
        this.kind = kind;
        this.key = key;
        this.onAction = onAction;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            // Kind 0 reads key as a String and extra as an AccountViewModel; a mismatch throws
            // ClassCastException when the lambda is invoked.
            case 0 -> {
                int x = RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 onAction = this.onAction;
                AccountViewModel viewModel = (AccountViewModel) this.extra;
                AmountFormatter.TextActionItem((String) key, onAction, viewModel, composer, x);
                return Unit.INSTANCE;
            }
            // Every kind other than 0, including negative values, lands here and reads key as a
            // Uri and extra as a Modifier.
            default -> {
                int x = RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 onAction = this.onAction;
                androidx.compose.ui.Modifier modifiers = (androidx.compose.ui.Modifier) this.extra;
                AmountFormatter.UriPreview((Uri) key, onAction, modifiers, composer, x);
                return Unit.INSTANCE;
            }
        }
    }
}

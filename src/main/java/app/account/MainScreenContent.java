/*
 * Composable content for the main activity, in two kinds. Kind 0 reads the current route,
 * remembers a callback for the activity and renders the main screen with the activity's view
 * model. Any other kind wraps a kind-0 instance in the app theme. Both kinds skip their body when
 * Compose reports no change and skipping is allowed.
 */
package app.account;

import app.camera.ActivityCallback;
import kotlin.Unit;
import com.soldevo.mobile.MainActivity;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class MainScreenContent implements Function2 {
    public final int kind;
    public final MainActivity activity;

    public MainScreenContent(MainActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) arg1;
                    // Low two bits equal to 2 mean the inputs are unchanged, so with skipping
                    // allowed the whole body is skipped.
                    if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        MainActivity activity = this.activity;
                        String route = (String) activity.pushRoute.getValue();
                        // The fixed key marks the replaceable group that holds the remembered
                        // callback; startReplaceGroup and endReplaceGroup must stay paired.
                        composer.startReplaceGroup(5004770);
                        boolean changed = composer.changed(activity);
                        Object current = composer.rememberedValue();
                        // Remember the callback until the activity changes
                        if (changed || current == Composer.Companion.getEmpty()) {
                            // ActivityCallback with argument 2 is built here and stored in the
                            // composition slot, so recompositions with the same activity reuse it.
                            current = new ActivityCallback(activity, 2);
                            composer.updateRememberedValue(current);
                        }
                        Function0 callback = (Function0) current;
                        composer.endReplaceGroup();
                        AccountUiUtils.renderMainScreen(route, callback, (AccountViewModel) activity.viewModelDelegate.getValue(), composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) arg1;
                    if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // composableLambda with tracking on keeps one lambda across recompositions
                        // under its fixed key; 6 is the changed-flags value passed to
                        // ThemeContent.
                        AppTheme.ThemeContent(ComposableLambdaKt.composableLambda(composer, 487949979, true, new MainScreenContent(this.activity, 0)), composer, 6);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}

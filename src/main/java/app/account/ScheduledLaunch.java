/*
 * Holds everything a DocumentDownloadAction needs. Each time it is invoked, it launches a new such
 * coroutine on the stored scope and returns Unit without waiting for the coroutine.
 */
package app.account;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ScheduledLaunch implements Function0<Object> {
    public final CoroutineScope scope;
    public final int attempt;
    public final Context context;
    public final AccountViewModel viewModel;
    public final long startTime;
    public final String tag;
    public final String message;
    public final MutableState sourceState;
    public final MutableState targetState;

    /**
     * The videoLabel argument is stored as tag and document is stored as message. The parameter
     * order here differs from both the field order and the order passed on to
     * DocumentDownloadAction.
     */
    public ScheduledLaunch(int attempt, long startTime, AccountViewModel viewModel, MutableState sourceState, MutableState targetState, Context context, CoroutineScope scope, String videoLabel, String document) {
        this.scope = scope;
        this.attempt = attempt;
        this.context = context;
        this.viewModel = viewModel;
        this.startTime = startTime;
        this.tag = videoLabel;
        this.message = document;
        this.sourceState = sourceState;
        this.targetState = targetState;
    }

    @Override
    public final Object invoke() {
        String message = this.message;
        AccountViewModel viewModel = this.viewModel;
        MutableState targetState = this.targetState;
        int attempt = this.attempt;
        Context context = this.context;
        long startTime = this.startTime;
        String tag = this.tag;
        MutableState sourceState = this.sourceState;
        // DocumentDownloadAction receives attempt, context, viewModel, startTime, tag, message,
        // the two states and null, in that order. Swapping the two states or the two strings would
        // still compile, because their types match.
        DocumentDownloadAction launch = new DocumentDownloadAction(attempt, context, viewModel, startTime, tag, message, sourceState, targetState, null);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, launch);
        return Unit.INSTANCE;
    }
}

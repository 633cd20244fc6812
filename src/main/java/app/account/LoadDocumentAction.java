/*
 * Starts one of three background jobs on the given scope and returns at once. Tags 0 and 1 first
 * set loadingState to true and then launch SendAttachmentCoroutine or OpenReceiptAction with the
 * context, view model, user id, token, url and that same state. Any other tag reads a byte array
 * from loadingState and, if one is present, launches SharePdfJob with stateHolder and the other
 * captured values.
 */
package app.account;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * One action type for three jobs, chosen by tag. stateHolder holds an AccountViewModel for tags 0 and
 * 1 and a MutableState for any other tag, so the constructor used must match the tag.
 */
public final class LoadDocumentAction implements Function0 {
    public final int tag;
    public final CoroutineScope scope;
    public final MutableState loadingState;
    public final Object stateHolder;
    public final Context context;
    public final String userId;
    public final String token;
    public final String url;

    /**
     * Fixes tag at 2, so loadingState here must hold a byte array or null, and stateHolder a
     * MutableState for SharePdfJob.
     */
    public LoadDocumentAction(CoroutineScope scope, MutableState loadingState, MutableState stateHolder, Context context, String userId, String token, String url) {
        this.tag = 2;
        this.scope = scope;
        this.loadingState = loadingState;
        this.stateHolder = stateHolder;
        this.context = context;
        this.userId = userId;
        this.token = token;
        this.url = url;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState;
        MutableState bytesState;
        switch (this.tag) {
            case 0: {
                mutableState = this.loadingState;
                // Set on the calling thread before launch, so the flag is already true no matter
                // when the coroutine starts.
                mutableState.setValue(Boolean.TRUE);
                Context context = this.context;
                AccountViewModel appViewModel = (AccountViewModel) this.stateHolder;
                String userId = this.userId;
                String token = this.token;
                String url = this.url;
                // EmptyCoroutineContext adds nothing to the scope's context and
                // CoroutineStart.DEFAULT schedules the coroutine at once; invoke neither waits for
                // it nor sees its result.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendAttachmentCoroutine(context, appViewModel, userId, token, url, mutableState, null));
                return Unit.INSTANCE;
            }
            case 1: {
                mutableState = this.loadingState;
                mutableState.setValue(Boolean.TRUE);
                Context context = this.context;
                AccountViewModel appViewModel = (AccountViewModel) this.stateHolder;
                String userId = this.userId;
                String token = this.token;
                String url = this.url;
                // Identical to tag 0 except that OpenReceiptAction runs instead of
                // SendAttachmentCoroutine.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenReceiptAction(context, appViewModel, userId, token, url, mutableState, null));
                return Unit.INSTANCE;
            }
            default: {
                bytesState = this.loadingState;
                // The same loadingState field is read here as byte data rather than a Boolean; a
                // value of another type would throw ClassCastException.
                byte[] bytes = (byte[]) ((MutableState) bytesState).getValue();
                // A null value means nothing is launched and no state is changed, so the action
                // does nothing at all.
                if (bytes != null) {
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SharePdfJob((MutableState) this.stateHolder, this.context, bytes, this.userId, this.token, this.url, null));
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Only valid with tag 0 or 1. Any other tag reaches the default branch, whose cast of an
     * AccountViewModel to MutableState throws ClassCastException.
     */
    public LoadDocumentAction(CoroutineScope scope, MutableState loadingState, Context context, AccountViewModel appViewModel, String userId, String token, String url, int tag) {
        this.tag = tag;
        this.scope = scope;
        this.loadingState = loadingState;
        this.context = context;
        this.stateHolder = appViewModel;
        this.userId = userId;
        this.token = token;
        this.url = url;
    }
}

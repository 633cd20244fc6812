/*
 * Function2 that redraws one row by forwarding its stored fields and the current composer to one
 * of three composables. invoke ignores the changed value it receives and rebuilds the flags from a
 * constant chosen per tag.
 */
package app.account;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * tag picks one of three rows. viewModel and message are untyped so each tag can reuse them: two
 * Strings for tag 0, a Function0 and a Function1 for tag 1, and an AccountViewModel and a ChatMessage
 * otherwise.
 */
public final class DispatchLambda2 implements Function2 {
    public final int tag;
    public final Object viewModel;
    public final Object message;
    public final boolean isOwn;

    /**
     * Always sets tag 2, so these arguments go to SupportUiKt.AttachmentItem; changed is not
     * stored.
     */
    public DispatchLambda2(AccountViewModel appViewModel, ChatMessage chatMessage, boolean isOwn, int changed) {
        this.tag = 2;
        this.viewModel = appViewModel;
        this.message = chatMessage;
        this.isOwn = isOwn;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        switch (this.tag) {
            case 0: {
                // Tags 0 and 2 derive flags from 1 and tag 1 from 49, each through
                // RecomposeScopeImplKt.updateChangedFlags.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AmountFormatter.LabelValueRow(this.isOwn, (String) this.viewModel, (String) this.message, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
                AmountFormatter.ToggleOption(this.isOwn, (Function0) this.viewModel, (Function1) this.message, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // These casts hold only when the first constructor, or a tag 2 call to the second,
                // stored an AccountViewModel and a ChatMessage.
                SupportUiKt.AttachmentItem((AccountViewModel) this.viewModel, (ChatMessage) this.message, this.isOwn, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores whatever tag it is given without checking it against the argument types, so a
     * mismatch fails later as a ClassCastException inside invoke; changed is dropped.
     */
    public DispatchLambda2(boolean isOwn, Object first, Object second, int changed, int tag) {
        this.tag = tag;
        this.isOwn = isOwn;
        this.viewModel = first;
        this.message = second;
    }
}

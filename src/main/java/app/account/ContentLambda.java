/*
 * Compose content lambdas over one MutableState, with the branch picked by kind. Kinds 0 and 2
 * draw an icon whose resource depends on the Boolean state. Kinds 1 and 3 pass o1_2.d a remembered
 * StateSetter2 that flips the state, with a nested ContentLambda of kind 0 or 2 as content, so the
 * icon follows each click. Kinds 4 to 7 and default pass o1_2.g a remembered action that writes
 * the state, together with a fixed button content slot. Every branch returns Unit.
 */
package app.account;

import P0.o1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import a1.j_2;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2<Object, Object, Object> {

    // Selects which composable content invoke renders.
    public final int kind;
    public final MutableState state;

    /**
     * state must hold a non-null Boolean for kinds 0 to 3, because those branches unbox it
     * directly or through the setter they remember.
     */
    public ContentLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Every branch begins with the same skip test. A kind above 7 or below 0 falls through to
        // default.
        switch (kind) {
            case 0 -> {
                Composer composer = (Composer) composerArg;
                // Returns early only when the low two bits of the flags equal 2 and composer.skipping
                // is true. For example, flags 6 qualifies and flags 7 does not.
                if ((3 & ((Number) flagsArg).intValue()) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Object value = state.getValue();
                // A true state picks the first resource id and false picks the second; a null
                // value throws NullPointerException on unboxing.
                int iconId = (boolean) value ? 2131230862 : 2131230861;
                // The modifier is rebuilt from Modifier.Companion through c_2.j with 20 on each
                // call; nothing in this branch is remembered.
                var modifier = androidx.compose.ui.Modifier.Companion;
                var wrapped = androidx.compose.foundation.layout.c_2.j(modifier, 20);
                AmountFormatter.ResourceIcon(iconId, null, wrapped, AppTheme.iconTint, composer, 3504, 0);
                return Unit.INSTANCE;
            }
            case 1 -> {
                Composer composer2 = (Composer) composerArg;
                if ((3 & ((Number) flagsArg).intValue()) == 2) {
                    if (composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // This startReplaceGroup call and the endReplaceGroup() call below bracket the remembered-value lookup.
                // They stay paired on every path that gets past the early return.
                composer2.startReplaceGroup(5004770);
                MutableState state = this.state;
                boolean changed = composer2.changedInstance(state);
                // rememberedValue returns what this group stored in an earlier composition, or the
                // Empty marker on the first pass.
                Object next = composer2.rememberedValue();
                // Recreate the remembered click action when the state changed or nothing is stored yet.
                if (changed || next == Composer.Companion.getEmpty()) {
                    // StateSetter2 kind 0 flips the Boolean, so each click toggles the value that
                    // the nested icon reads.
                    next = new StateSetter2(state, 0);
                    composer2.updateRememberedValue(next);
                }
                Function0 onClick = (Function0) next;
                composer2.endReplaceGroup();
                // The content is a fresh kind 0 ContentLambda over the same state, wrapped by
                // j_2.d under its own key. The icon inside therefore redraws from the toggled
                // value, and the remaining arguments are fixed.
                o1_2.d(onClick, null, false, null, j_2.d(627606375, new ContentLambda(state, 0), composer2), composer2, 196608, 30);
                return Unit.INSTANCE;
            }
            case 2 -> {
                Composer composer2 = (Composer) composerArg;
                if ((3 & ((Number) flagsArg).intValue()) == 2) {
                    if (composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // This branch draws the same icon as kind 0; kind 3 uses it as its nested content.
                Object value = state.getValue();
                int iconId = (boolean) value ? 2131230862 : 2131230861;
                var modifier = androidx.compose.ui.Modifier.Companion;
                var wrapped = androidx.compose.foundation.layout.c_2.j(modifier, 20);
                AmountFormatter.ResourceIcon(iconId, null, wrapped, AppTheme.iconTint, composer2, 3504, 0);
                return Unit.INSTANCE;
            }
            case 3 -> {
                Composer composer3 = (Composer) composerArg;
                if ((3 & ((Number) flagsArg).intValue()) == 2) {
                    if (composer3.getSkipping()) {
                        composer3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Mirrors kind 1, but uses StateSetter2 kind 1, which also flips the Boolean, and
                // nests a kind 2 lambda under a different key.
                composer3.startReplaceGroup(5004770);
                MutableState state = this.state;
                boolean changed = composer3.changedInstance(state);
                Object next = composer3.rememberedValue();
                if (changed || next == Composer.Companion.getEmpty()) {
                    next = new StateSetter2(state, 1);
                    composer3.updateRememberedValue(next);
                }
                Function0 onClick = (Function0) next;
                composer3.endReplaceGroup();
                o1_2.d(onClick, null, false, null, j_2.d(1619603531, new ContentLambda(state, 2), composer3), composer3, 196608, 30);
                return Unit.INSTANCE;
            }
            case 4 -> {
                Composer composer4 = (Composer) composerArg;
                if ((3 & ((Number) flagsArg).intValue()) == 2) {
                    if (composer4.getSkipping()) {
                        composer4.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                composer4.startReplaceGroup(5004770);
                Object state = this.state;
                Object next = composer4.rememberedValue();
                // Unlike kinds 1 and 3, the stored action here is built only when the slot is
                // empty and is not rebuilt when a different state object arrives. It keeps writing
                // to the first state it captured in this slot.
                if (next == Composer.Companion.getEmpty()) {
                    // StateSetter2 kind 9 sets the state to null, so a click clears it.
                    next = new StateSetter2((MutableState) state, 9);
                    composer4.updateRememberedValue(next);
                }
                Function0 lambda = (Function0) next;
                composer4.endReplaceGroup();
                // Kinds 4 to 7 and default share this o1_2.g call shape; only the remembered
                // action and the content slot change between them.
                o1_2.g(lambda, null, false, null, null, null, ButtonTokens.DismissAction, composer4, 805306374, 510);
                return Unit.INSTANCE;
            }
            case 5 -> {
                Composer composer5 = (Composer) composerArg;
                if ((3 & ((Number) flagsArg).intValue()) == 2) {
                    if (composer5.getSkipping()) {
                        composer5.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                composer5.startReplaceGroup(5004770);
                Object state = this.state;
                Object next = composer5.rememberedValue();
                if (next == Composer.Companion.getEmpty()) {
                    // StateSetter2 kind 19 sets the state to false when clicked.
                    next = new StateSetter2((MutableState) state, 19);
                    composer5.updateRememberedValue(next);
                }
                Function0 lambda = (Function0) next;
                composer5.endReplaceGroup();
                o1_2.g(lambda, null, false, null, null, null, ContentSlots.keepApplicationButton, composer5, 805306374, 510);
                return Unit.INSTANCE;
            }
            case 6 -> {
                Composer composer6 = (Composer) composerArg;
                if ((3 & ((Number) flagsArg).intValue()) == 2) {
                    if (composer6.getSkipping()) {
                        composer6.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                composer6.startReplaceGroup(5004770);
                Object state = this.state;
                Object next = composer6.rememberedValue();
                if (next == Composer.Companion.getEmpty()) {
                    // StateSetter2 kind 24 sets the state to null, and
                    // ContentSlots.keepTransferButton supplies the button content.
                    next = new StateSetter2((MutableState) state, 24);
                    composer6.updateRememberedValue(next);
                }
                Function0 lambda = (Function0) next;
                composer6.endReplaceGroup();
                o1_2.g(lambda, null, false, null, null, null, ContentSlots.keepTransferButton, composer6, 805306374, 510);
                return Unit.INSTANCE;
            }
            case 7 -> {
                Composer composer7 = (Composer) composerArg;
                if ((3 & ((Number) flagsArg).intValue()) == 2) {
                    if (composer7.getSkipping()) {
                        composer7.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                composer7.startReplaceGroup(5004770);
                Object state = this.state;
                Object next = composer7.rememberedValue();
                if (next == Composer.Companion.getEmpty()) {
                    // Kinds 7 and default remember a ValueResetAction instead, with kinds 10 and
                    // 11, paired with the ChatItems primary and secondary button content.
                    next = new ValueResetAction((MutableState) state, 10);
                    composer7.updateRememberedValue(next);
                }
                Function0 lambda = (Function0) next;
                composer7.endReplaceGroup();
                o1_2.g(lambda, null, false, null, null, null, ChatItems.primaryButtonContent, composer7, 805306374, 510);
                return Unit.INSTANCE;
            }
            default -> {
                Composer composer8 = (Composer) composerArg;
                if ((3 & ((Number) flagsArg).intValue()) == 2) {
                    if (composer8.getSkipping()) {
                        composer8.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                composer8.startReplaceGroup(5004770);
                Object state = this.state;
                Object next = composer8.rememberedValue();
                if (next == Composer.Companion.getEmpty()) {
                    next = new ValueResetAction((MutableState) state, 11);
                    composer8.updateRememberedValue(next);
                }
                Function0 lambda = (Function0) next;
                composer8.endReplaceGroup();
                o1_2.g(lambda, null, false, null, null, null, ChatItems.secondaryButtonContent, composer8, 805306374, 510);
                return Unit.INSTANCE;
            }
        }
    }
}
